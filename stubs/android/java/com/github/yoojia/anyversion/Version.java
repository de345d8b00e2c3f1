// Stand-in for the AnyVersion library's Version: a new app version as the upgrade check found it.
package com.github.yoojia.anyversion;

import android.os.Parcel;
import android.os.Parcelable;

public class Version implements Parcelable {
	public String name;
	public String note;
	public String url;
	public int code;
	public String minVer;

	public Version(String name, String note, String url, int code) {
		this.name = name;
		this.note = note;
		this.url = url;
		this.code = code;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(note);
		dest.writeString(url);
		dest.writeInt(code);
		dest.writeString(minVer);
	}

	public static final Parcelable.Creator<Version> CREATOR = new Parcelable.Creator<Version>() {
		@Override
		public Version createFromParcel(Parcel in) {
			Version v = new Version(in.readString(), in.readString(), in.readString(), in.readInt());
			v.minVer = in.readString();
			return v;
		}

		@Override
		public Version[] newArray(int size) {
			return new Version[size];
		}
	};
}
