/*
 * Holds one record of thirteen Thrift fields, six i32 values and seven strings, and moves it to
 * and from any Thrift protocol. Each int field has a presence bit in one shared byte, while a
 * string field counts as present exactly when it is non-null; the setters, the protocol readers,
 * compareTo and the tuple encoding all consult these flags. read and write look up a scheme in a
 * static map filled at class load: the standard scheme writes tagged fields closed by a stop
 * marker, and the tuple scheme writes a 13-bit presence mask followed by the present values in id
 * order. Java serialization reuses the same write and read over the compact protocol.
 */
package com.briretix.thrift.gen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The fields are public and can be assigned directly, but assigning an int field that way leaves
 * its presence bit untouched; use the setters when isSet, compareTo or the tuple scheme must treat
 * the value as present.
 */
public class TQADetail implements TBase<TQADetail, TQADetail._Fields>, Serializable, Cloneable, Comparable<TQADetail> {
    /**
     * Struct name handed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TQADetail");
    /**
     * Each descriptor pairs a wire name, a wire type and a field id; the id must match the
     * matching _Fields constant and the case number in the standard read switch, or values land in
     * the wrong field.
     */
    private static final TField MYID_FIELD_DESC = new TField("myid", TType.I32, (short) 1);
    private static final TField THREAD_ID_FIELD_DESC = new TField("threadId", TType.I32, (short) 2);
    private static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short) 3);
    private static final TField SHORT_DESC_FIELD_DESC = new TField("shortDesc", TType.STRING, (short) 4);
    private static final TField LONG_DESC_FIELD_DESC = new TField("longDesc", TType.STRING, (short) 5);
    private static final TField ATTACHMENT_TYPE_FIELD_DESC = new TField("attachmentType", TType.STRING, (short) 6);
    private static final TField UPDATE_AT_FIELD_DESC = new TField("updateAt", TType.STRING, (short) 7);
    private static final TField CREATE_AT_FIELD_DESC = new TField("createAt", TType.STRING, (short) 8);
    private static final TField THUMBNAIL_URL_FIELD_DESC = new TField("thumbnailUrl", TType.STRING, (short) 9);
    private static final TField DOWNLOAD_URL_FIELD_DESC = new TField("downloadUrl", TType.STRING, (short) 10);
    private static final TField ACTIVE_FIELD_DESC = new TField("active", TType.I32, (short) 11);
    private static final TField STAR_STATUS_FIELD_DESC = new TField("starStatus", TType.I32, (short) 12);
    private static final TField DURATION_FIELD_DESC = new TField("duration", TType.I32, (short) 13);
    /**
     * Keyed by scheme class, as returned by a protocol's getScheme; filled once in the static
     * block at the end of the class and only read afterwards by read and write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Unmodifiable view built in the static block, one entry per _Fields constant.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions in __isset_bitfield.
     */
    private static final int __ACTIVE_ISSET_ID = 3;
    private static final int __DURATION_ISSET_ID = 5;
    private static final int __MYID_ISSET_ID = 0;
    private static final int __STARSTATUS_ISSET_ID = 4;
    private static final int __THREADID_ISSET_ID = 1;
    private static final int __TYPE_ISSET_ID = 2;
    /**
     * Only bits 0 to 5 are used, one per int field, so a byte is wide enough. After the
     * all-argument constructor every one of them is set, giving 1+2+4+8+16+32 = 63; after new
     * TQADetail().setMyid(1).setDuration(2) only bits 0 and 5 are set, giving 33. String fields
     * have no bit here.
     */
    private byte __isset_bitfield = 0;

    public int active;
    /**
     * A null string means the field is unset; there is no separate flag for strings.
     */
    public String attachmentType;
    public String createAt;
    public int duration;
    public String downloadUrl;
    public String longDesc;
    public int myid;
    public String shortDesc;
    public int starStatus;
    public int threadId;
    public String thumbnailUrl;
    public int type;
    public String updateAt;

    /**
     * Maps each Thrift field id to its wire name, so fields can be addressed generically by
     * setFieldValue, getFieldValue, isSet and the metadata map.
     */
    public enum _Fields implements TFieldIdEnum {
        MYID((short) 1, "myid"),
        THREAD_ID((short) 2, "threadId"),
        TYPE((short) 3, "type"),
        SHORT_DESC((short) 4, "shortDesc"),
        LONG_DESC((short) 5, "longDesc"),
        ATTACHMENT_TYPE((short) 6, "attachmentType"),
        UPDATE_AT((short) 7, "updateAt"),
        CREATE_AT((short) 8, "createAt"),
        THUMBNAIL_URL((short) 9, "thumbnailUrl"),
        DOWNLOAD_URL((short) 10, "downloadUrl"),
        ACTIVE((short) 11, "active"),
        STAR_STATUS((short) 12, "starStatus"),
        DURATION((short) 13, "duration");

        /**
         * Declared after the constants, so it exists by the time the static block below fills it;
         * wire names are distinct, so each key maps to exactly one constant.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Enum constants are constructed before this block runs, so getFieldName already
            // returns each final name.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any id outside 1 to 13, which lets callers such as fieldForId treat
         * unknown ids as absent rather than fail.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return MYID;
                case 2:
                    return THREAD_ID;
                case 3:
                    return TYPE;
                case 4:
                    return SHORT_DESC;
                case 5:
                    return LONG_DESC;
                case 6:
                    return ATTACHMENT_TYPE;
                case 7:
                    return UPDATE_AT;
                case 8:
                    return CREATE_AT;
                case 9:
                    return THUMBNAIL_URL;
                case 10:
                    return DOWNLOAD_URL;
                case 11:
                    return ACTIVE;
                case 12:
                    return STAR_STATUS;
                case 13:
                    return DURATION;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id such as 14 raises
         * IllegalArgumentException with the id in the message instead of returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Exact, case-sensitive HashMap lookup; "myid" finds MYID, while "MyId" or an unknown name
         * returns null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * Leaves every presence bit clear, every int at 0 and every string null, so every field starts
     * unset.
     */
    public TQADetail() {
    }

    /**
     * Marks all six int fields present even when a value is 0; a null string argument leaves that
     * string field unset, since string presence is just non-null.
     */
    public TQADetail(int myid, int threadId, int type, String shortDesc, String longDesc, String attachmentType, String updateAt, String createAt, String thumbnailUrl, String downloadUrl, int active, int starStatus, int duration) {
        this();
        this.myid = myid;
        setMyidIsSet(true);
        this.threadId = threadId;
        setThreadIdIsSet(true);
        this.type = type;
        setTypeIsSet(true);
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
        this.attachmentType = attachmentType;
        this.updateAt = updateAt;
        this.createAt = createAt;
        this.thumbnailUrl = thumbnailUrl;
        this.downloadUrl = downloadUrl;
        this.active = active;
        setActiveIsSet(true);
        this.starStatus = starStatus;
        setStarStatusIsSet(true);
        this.duration = duration;
        setDurationIsSet(true);
    }

    /**
     * Produces an independent object with the same values and flags; only references are shared
     * for strings, which are immutable in Java.
     */
    public TQADetail(TQADetail other) {
        // Copying the whole byte carries all six int presence bits across in one step, so ints
        // need no per-field check.
        this.__isset_bitfield = other.__isset_bitfield;
        this.myid = other.myid;
        this.threadId = other.threadId;
        this.type = other.type;
        // The guard skips null sources, leaving this field at its default null, which keeps it
        // unset here as well.
        if (other.isSetShortDesc()) {
            this.shortDesc = other.shortDesc;
        }
        if (other.isSetLongDesc()) {
            this.longDesc = other.longDesc;
        }
        if (other.isSetAttachmentType()) {
            this.attachmentType = other.attachmentType;
        }
        if (other.isSetUpdateAt()) {
            this.updateAt = other.updateAt;
        }
        if (other.isSetCreateAt()) {
            this.createAt = other.createAt;
        }
        if (other.isSetThumbnailUrl()) {
            this.thumbnailUrl = other.thumbnailUrl;
        }
        if (other.isSetDownloadUrl()) {
            this.downloadUrl = other.downloadUrl;
        }
        this.active = other.active;
        this.starStatus = other.starStatus;
        this.duration = other.duration;
    }

    @Override
    public TQADetail deepCopy() {
        return new TQADetail(this);
    }

    @Override 
    public void clear() {
        setMyidIsSet(false);
        this.myid = 0;
        setThreadIdIsSet(false);
        this.threadId = 0;
        setTypeIsSet(false);
        this.type = 0;
        this.shortDesc = null;
        this.longDesc = null;
        this.attachmentType = null;
        this.updateAt = null;
        this.createAt = null;
        this.thumbnailUrl = null;
        this.downloadUrl = null;
        setActiveIsSet(false);
        this.active = 0;
        setStarStatusIsSet(false);
        this.starStatus = 0;
        setDurationIsSet(false);
        this.duration = 0;
    }

    public int getMyid() {
        return this.myid;
    }

    /**
     * Sets the value and its presence bit together and returns this for chaining, e.g. new
     * TQADetail().setMyid(7).setShortDesc("a").
     */
    public TQADetail setMyid(int myid) {
        this.myid = myid;
        setMyidIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored number stays, so getMyid still returns it and
     * equals and hashCode still compare it.
     */
    public void unsetMyid() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __MYID_ISSET_ID);
    }

    public boolean isSetMyid() {
        return EncodingUtils.testBit(this.__isset_bitfield, __MYID_ISSET_ID);
    }

    /**
     * Passing false acts like unsetMyid; passing true marks the current value present without
     * changing it.
     */
    public void setMyidIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __MYID_ISSET_ID, value);
    }

    public int getThreadId() {
        return this.threadId;
    }

    /**
     * Same pattern as setMyid, using bit 1 of the shared byte.
     */
    public TQADetail setThreadId(int threadId) {
        this.threadId = threadId;
        setThreadIdIsSet(true);
        return this;
    }

    public void unsetThreadId() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __THREADID_ISSET_ID);
    }

    public boolean isSetThreadId() {
        return EncodingUtils.testBit(this.__isset_bitfield, __THREADID_ISSET_ID);
    }

    public void setThreadIdIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __THREADID_ISSET_ID, value);
    }

    public int getType() {
        return this.type;
    }

    /**
     * Same pattern as setMyid, using bit 2.
     */
    public TQADetail setType(int type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    public void unsetType() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __TYPE_ISSET_ID);
    }

    public boolean isSetType() {
        return EncodingUtils.testBit(this.__isset_bitfield, __TYPE_ISSET_ID);
    }

    public void setTypeIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __TYPE_ISSET_ID, value);
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    /**
     * Passing null here makes the field unset, since presence of a string is decided only by
     * non-null.
     */
    public TQADetail setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
        return this;
    }

    public void unsetShortDesc() {
        this.shortDesc = null;
    }

    public boolean isSetShortDesc() {
        return this.shortDesc != null;
    }

    /**
     * Passing true does nothing: a string becomes present only by assigning a non-null value, so
     * only false has an effect, nulling the field.
     */
    public void setShortDescIsSet(boolean value) {
        if (!value) {
            this.shortDesc = null;
        }
    }

    public String getLongDesc() {
        return this.longDesc;
    }

    public TQADetail setLongDesc(String longDesc) {
        this.longDesc = longDesc;
        return this;
    }

    public void unsetLongDesc() {
        this.longDesc = null;
    }

    public boolean isSetLongDesc() {
        return this.longDesc != null;
    }

    /**
     * Like setShortDescIsSet, true is a no-op and false nulls the string.
     */
    public void setLongDescIsSet(boolean value) {
        if (!value) {
            this.longDesc = null;
        }
    }

    public String getAttachmentType() {
        return this.attachmentType;
    }

    public TQADetail setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
        return this;
    }

    public void unsetAttachmentType() {
        this.attachmentType = null;
    }

    public boolean isSetAttachmentType() {
        return this.attachmentType != null;
    }

    public void setAttachmentTypeIsSet(boolean value) {
        if (!value) {
            this.attachmentType = null;
        }
    }

    public String getUpdateAt() {
        return this.updateAt;
    }

    /**
     * String fields are stored as given with no parsing or checks on their content.
     */
    public TQADetail setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
        return this;
    }

    public void unsetUpdateAt() {
        this.updateAt = null;
    }

    public boolean isSetUpdateAt() {
        return this.updateAt != null;
    }

    public void setUpdateAtIsSet(boolean value) {
        if (!value) {
            this.updateAt = null;
        }
    }

    public String getCreateAt() {
        return this.createAt;
    }

    public TQADetail setCreateAt(String createAt) {
        this.createAt = createAt;
        return this;
    }

    public void unsetCreateAt() {
        this.createAt = null;
    }

    public boolean isSetCreateAt() {
        return this.createAt != null;
    }

    public void setCreateAtIsSet(boolean value) {
        if (!value) {
            this.createAt = null;
        }
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    /**
     * Like every string setter, a null argument leaves the field unset and so omitted by both
     * protocol writers.
     */
    public TQADetail setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public void unsetThumbnailUrl() {
        this.thumbnailUrl = null;
    }

    public boolean isSetThumbnailUrl() {
        return this.thumbnailUrl != null;
    }

    public void setThumbnailUrlIsSet(boolean value) {
        if (!value) {
            this.thumbnailUrl = null;
        }
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public TQADetail setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public void unsetDownloadUrl() {
        this.downloadUrl = null;
    }

    public boolean isSetDownloadUrl() {
        return this.downloadUrl != null;
    }

    public void setDownloadUrlIsSet(boolean value) {
        if (!value) {
            this.downloadUrl = null;
        }
    }

    public int getActive() {
        return this.active;
    }

    /**
     * Uses bit 3; on a fresh object setActive(0) changes the byte from 0 to 8 and makes
     * isSetActive true although the value is unchanged.
     */
    public TQADetail setActive(int active) {
        this.active = active;
        setActiveIsSet(true);
        return this;
    }

    public void unsetActive() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __ACTIVE_ISSET_ID);
    }

    public boolean isSetActive() {
        return EncodingUtils.testBit(this.__isset_bitfield, __ACTIVE_ISSET_ID);
    }

    public void setActiveIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __ACTIVE_ISSET_ID, value);
    }

    public int getStarStatus() {
        return this.starStatus;
    }

    /**
     * Uses bit 4, so on a fresh object the byte becomes 16.
     */
    public TQADetail setStarStatus(int starStatus) {
        this.starStatus = starStatus;
        setStarStatusIsSet(true);
        return this;
    }

    public void unsetStarStatus() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __STARSTATUS_ISSET_ID);
    }

    public boolean isSetStarStatus() {
        return EncodingUtils.testBit(this.__isset_bitfield, __STARSTATUS_ISSET_ID);
    }

    public void setStarStatusIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __STARSTATUS_ISSET_ID, value);
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * Uses bit 5, the highest bit in use, so on a fresh object the byte becomes 32.
     */
    public TQADetail setDuration(int duration) {
        this.duration = duration;
        setDurationIsSet(true);
        return this;
    }

    public void unsetDuration() {
        this.__isset_bitfield = EncodingUtils.clearBit(this.__isset_bitfield, __DURATION_ISSET_ID);
    }

    public boolean isSetDuration() {
        return EncodingUtils.testBit(this.__isset_bitfield, __DURATION_ISSET_ID);
    }

    public void setDurationIsSet(boolean value) {
        this.__isset_bitfield = EncodingUtils.setBit(this.__isset_bitfield, __DURATION_ISSET_ID, value);
    }

    @Override 
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case MYID:
                if (value == null) {
                    unsetMyid();
                    return;
                } else {
                    // Unboxes and goes through the setter so the presence bit is set along with
                    // the value.
                    setMyid(((Integer) value).intValue());
                    return;
                }
            case THREAD_ID:
                if (value == null) {
                    unsetThreadId();
                    return;
                } else {
                    setThreadId(((Integer) value).intValue());
                    return;
                }
            case TYPE:
                if (value == null) {
                    unsetType();
                    return;
                } else {
                    setType(((Integer) value).intValue());
                    return;
                }
            case SHORT_DESC:
                if (value == null) {
                    unsetShortDesc();
                    return;
                } else {
                    setShortDesc((String) value);
                    return;
                }
            case LONG_DESC:
                if (value == null) {
                    unsetLongDesc();
                    return;
                } else {
                    setLongDesc((String) value);
                    return;
                }
            case ATTACHMENT_TYPE:
                if (value == null) {
                    unsetAttachmentType();
                    return;
                } else {
                    setAttachmentType((String) value);
                    return;
                }
            case UPDATE_AT:
                if (value == null) {
                    unsetUpdateAt();
                    return;
                } else {
                    setUpdateAt((String) value);
                    return;
                }
            case CREATE_AT:
                if (value == null) {
                    unsetCreateAt();
                    return;
                } else {
                    setCreateAt((String) value);
                    return;
                }
            case THUMBNAIL_URL:
                if (value == null) {
                    unsetThumbnailUrl();
                    return;
                } else {
                    setThumbnailUrl((String) value);
                    return;
                }
            case DOWNLOAD_URL:
                if (value == null) {
                    unsetDownloadUrl();
                    return;
                } else {
                    setDownloadUrl((String) value);
                    return;
                }
            case ACTIVE:
                if (value == null) {
                    unsetActive();
                    return;
                } else {
                    setActive(((Integer) value).intValue());
                    return;
                }
            case STAR_STATUS:
                if (value == null) {
                    unsetStarStatus();
                    return;
                } else {
                    setStarStatus(((Integer) value).intValue());
                    return;
                }
            case DURATION:
                if (value == null) {
                    unsetDuration();
                    return;
                } else {
                    setDuration(((Integer) value).intValue());
                    return;
                }
            // Reached only if _Fields gains a constant without a case here; such a call is
            // silently ignored.
            default:
                return;
        }
    }

    @Override 
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case MYID:
                return Integer.valueOf(getMyid());
            case THREAD_ID:
                return Integer.valueOf(getThreadId());
            case TYPE:
                return Integer.valueOf(getType());
            case SHORT_DESC:
                return getShortDesc();
            case LONG_DESC:
                return getLongDesc();
            case ATTACHMENT_TYPE:
                return getAttachmentType();
            case UPDATE_AT:
                return getUpdateAt();
            case CREATE_AT:
                return getCreateAt();
            case THUMBNAIL_URL:
                return getThumbnailUrl();
            case DOWNLOAD_URL:
                return getDownloadUrl();
            case ACTIVE:
                return Integer.valueOf(getActive());
            case STAR_STATUS:
                return Integer.valueOf(getStarStatus());
            case DURATION:
                return Integer.valueOf(getDuration());
            default:
                // Like the setter default, reachable only for a _Fields constant with no case; a
                // null field throws NullPointerException at the switch before this.
                throw new IllegalStateException();
        }
    }

    @Override 
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case MYID:
                return isSetMyid();
            case THREAD_ID:
                return isSetThreadId();
            case TYPE:
                return isSetType();
            case SHORT_DESC:
                return isSetShortDesc();
            case LONG_DESC:
                return isSetLongDesc();
            case ATTACHMENT_TYPE:
                return isSetAttachmentType();
            case UPDATE_AT:
                return isSetUpdateAt();
            case CREATE_AT:
                return isSetCreateAt();
            case THUMBNAIL_URL:
                return isSetThumbnailUrl();
            case DOWNLOAD_URL:
                return isSetDownloadUrl();
            case ACTIVE:
                return isSetActive();
            case STAR_STATUS:
                return isSetStarStatus();
            case DURATION:
                return isSetDuration();
            default:
                throw new IllegalStateException();
        }
    }

    @Override 
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof TQADetail) {
            return equals((TQADetail) that);
        }
        return false;
    }

    /**
     * Int fields are compared by value alone, ignoring presence bits, so an unset myid of 0 equals
     * a set myid of 0. The first mismatch returns false right away.
     */
    public boolean equals(TQADetail that) {
        if (that == null || this.myid != that.myid || this.threadId != that.threadId || this.type != that.type) {
            return false;
        }
        boolean this_present_shortDesc = isSetShortDesc();
        boolean that_present_shortDesc = that.isSetShortDesc();
        // Passes when both strings are null, fails when exactly one is null, and otherwise
        // compares the text; the short-circuit keeps equals from being called on a null string.
        if ((this_present_shortDesc || that_present_shortDesc) && (!this_present_shortDesc || !that_present_shortDesc || !this.shortDesc.equals(that.shortDesc))) {
            return false;
        }
        boolean this_present_longDesc = isSetLongDesc();
        boolean that_present_longDesc = that.isSetLongDesc();
        if ((this_present_longDesc || that_present_longDesc) && (!this_present_longDesc || !that_present_longDesc || !this.longDesc.equals(that.longDesc))) {
            return false;
        }
        boolean this_present_attachmentType = isSetAttachmentType();
        boolean that_present_attachmentType = that.isSetAttachmentType();
        if ((this_present_attachmentType || that_present_attachmentType) && (!this_present_attachmentType || !that_present_attachmentType || !this.attachmentType.equals(that.attachmentType))) {
            return false;
        }
        boolean this_present_updateAt = isSetUpdateAt();
        boolean that_present_updateAt = that.isSetUpdateAt();
        if ((this_present_updateAt || that_present_updateAt) && (!this_present_updateAt || !that_present_updateAt || !this.updateAt.equals(that.updateAt))) {
            return false;
        }
        boolean this_present_createAt = isSetCreateAt();
        boolean that_present_createAt = that.isSetCreateAt();
        if ((this_present_createAt || that_present_createAt) && (!this_present_createAt || !that_present_createAt || !this.createAt.equals(that.createAt))) {
            return false;
        }
        boolean this_present_thumbnailUrl = isSetThumbnailUrl();
        boolean that_present_thumbnailUrl = that.isSetThumbnailUrl();
        if ((this_present_thumbnailUrl || that_present_thumbnailUrl) && (!this_present_thumbnailUrl || !that_present_thumbnailUrl || !this.thumbnailUrl.equals(that.thumbnailUrl))) {
            return false;
        }
        boolean this_present_downloadUrl = isSetDownloadUrl();
        boolean that_present_downloadUrl = that.isSetDownloadUrl();
        if ((this_present_downloadUrl || that_present_downloadUrl) && (!this_present_downloadUrl || !that_present_downloadUrl || !this.downloadUrl.equals(that.downloadUrl))) {
            return false;
        }
        // The last three int fields are checked together after all strings, still by value only.
        return this.active == that.active && this.starStatus == that.starStatus && this.duration == that.duration;
    }

    @Override
    public int hashCode() {
        List<Object> list = new ArrayList<>();
        // Constant true because int fields are hashed whatever their presence bit, mirroring
        // equals, which compares ints by value.
        boolean present_myid = true;
        list.add(Boolean.valueOf(present_myid));
        if (present_myid) {
            list.add(Integer.valueOf(this.myid));
        }
        boolean present_threadId = true;
        list.add(Boolean.valueOf(present_threadId));
        if (present_threadId) {
            list.add(Integer.valueOf(this.threadId));
        }
        boolean present_type = true;
        list.add(Boolean.valueOf(present_type));
        if (present_type) {
            list.add(Integer.valueOf(this.type));
        }
        // For strings the flag is real, so a null string adds just false and no value.
        boolean present_shortDesc = isSetShortDesc();
        list.add(Boolean.valueOf(present_shortDesc));
        if (present_shortDesc) {
            list.add(this.shortDesc);
        }
        boolean present_longDesc = isSetLongDesc();
        list.add(Boolean.valueOf(present_longDesc));
        if (present_longDesc) {
            list.add(this.longDesc);
        }
        boolean present_attachmentType = isSetAttachmentType();
        list.add(Boolean.valueOf(present_attachmentType));
        if (present_attachmentType) {
            list.add(this.attachmentType);
        }
        boolean present_updateAt = isSetUpdateAt();
        list.add(Boolean.valueOf(present_updateAt));
        if (present_updateAt) {
            list.add(this.updateAt);
        }
        boolean present_createAt = isSetCreateAt();
        list.add(Boolean.valueOf(present_createAt));
        if (present_createAt) {
            list.add(this.createAt);
        }
        boolean present_thumbnailUrl = isSetThumbnailUrl();
        list.add(Boolean.valueOf(present_thumbnailUrl));
        if (present_thumbnailUrl) {
            list.add(this.thumbnailUrl);
        }
        boolean present_downloadUrl = isSetDownloadUrl();
        list.add(Boolean.valueOf(present_downloadUrl));
        if (present_downloadUrl) {
            list.add(this.downloadUrl);
        }
        boolean present_active = true;
        list.add(Boolean.valueOf(present_active));
        if (present_active) {
            list.add(Integer.valueOf(this.active));
        }
        boolean present_starStatus = true;
        list.add(Boolean.valueOf(present_starStatus));
        if (present_starStatus) {
            list.add(Integer.valueOf(this.starStatus));
        }
        boolean present_duration = true;
        list.add(Boolean.valueOf(present_duration));
        if (present_duration) {
            list.add(Integer.valueOf(this.duration));
        }
        // List.hashCode folds each element in order, so the same values in different fields
        // produce different hashes.
        return list.hashCode();
    }

    @Override
    public int compareTo(TQADetail other) {
        int lastComparison;
        // For objects of different runtime classes, falls back to comparing class names so the
        // order stays total.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        lastComparison = Boolean.valueOf(isSetMyid()).compareTo(Boolean.valueOf(other.isSetMyid()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are set; when both are unset their stored
        // numbers do not affect the result.
        if (isSetMyid() && (lastComparison = TBaseHelper.compareTo(this.myid, other.myid)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetThreadId()).compareTo(Boolean.valueOf(other.isSetThreadId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetThreadId() && (lastComparison = TBaseHelper.compareTo(this.threadId, other.threadId)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType() && (lastComparison = TBaseHelper.compareTo(this.type, other.type)) != 0) {
            return lastComparison;
        }
        // Strings use the same scheme; with both non-null TBaseHelper.compareTo orders them as
        // String.compareTo does, e.g. "a" before "b".
        lastComparison = Boolean.valueOf(isSetShortDesc()).compareTo(Boolean.valueOf(other.isSetShortDesc()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShortDesc() && (lastComparison = TBaseHelper.compareTo(this.shortDesc, other.shortDesc)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetLongDesc()).compareTo(Boolean.valueOf(other.isSetLongDesc()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLongDesc() && (lastComparison = TBaseHelper.compareTo(this.longDesc, other.longDesc)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetAttachmentType()).compareTo(Boolean.valueOf(other.isSetAttachmentType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAttachmentType() && (lastComparison = TBaseHelper.compareTo(this.attachmentType, other.attachmentType)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetUpdateAt()).compareTo(Boolean.valueOf(other.isSetUpdateAt()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUpdateAt() && (lastComparison = TBaseHelper.compareTo(this.updateAt, other.updateAt)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetCreateAt()).compareTo(Boolean.valueOf(other.isSetCreateAt()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreateAt() && (lastComparison = TBaseHelper.compareTo(this.createAt, other.createAt)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetThumbnailUrl()).compareTo(Boolean.valueOf(other.isSetThumbnailUrl()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetThumbnailUrl() && (lastComparison = TBaseHelper.compareTo(this.thumbnailUrl, other.thumbnailUrl)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetDownloadUrl()).compareTo(Boolean.valueOf(other.isSetDownloadUrl()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDownloadUrl() && (lastComparison = TBaseHelper.compareTo(this.downloadUrl, other.downloadUrl)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetActive()).compareTo(Boolean.valueOf(other.isSetActive()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActive() && (lastComparison = TBaseHelper.compareTo(this.active, other.active)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetStarStatus()).compareTo(Boolean.valueOf(other.isSetStarStatus()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStarStatus() && (lastComparison = TBaseHelper.compareTo(this.starStatus, other.starStatus)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetDuration()).compareTo(Boolean.valueOf(other.isSetDuration()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Inverted form of the checks above for the last field: returns 0 when duration is unset
        // on both sides or the values match, otherwise the value comparison.
        if (!isSetDuration() || (lastComparison = TBaseHelper.compareTo(this.duration, other.duration)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    @Override 
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override 
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override 
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TQADetail(");
        sb.append("myid:");
        sb.append(this.myid);
        // first is never set to true, so ", " is appended after each field except the last, which
        // is closed by ")" instead.
        boolean first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("threadId:");
        sb.append(this.threadId);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("type:");
        sb.append(this.type);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("shortDesc:");
        if (this.shortDesc == null) {
            sb.append("null");
        } else {
            sb.append(this.shortDesc);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("longDesc:");
        if (this.longDesc == null) {
            sb.append("null");
        } else {
            sb.append(this.longDesc);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("attachmentType:");
        if (this.attachmentType == null) {
            sb.append("null");
        } else {
            sb.append(this.attachmentType);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("updateAt:");
        if (this.updateAt == null) {
            sb.append("null");
        } else {
            sb.append(this.updateAt);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("createAt:");
        if (this.createAt == null) {
            sb.append("null");
        } else {
            sb.append(this.createAt);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("thumbnailUrl:");
        if (this.thumbnailUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.thumbnailUrl);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("downloadUrl:");
        if (this.downloadUrl == null) {
            sb.append("null");
        } else {
            sb.append(this.downloadUrl);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("active:");
        sb.append(this.active);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("starStatus:");
        sb.append(this.starStatus);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("duration:");
        sb.append(this.duration);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, since no field is marked required in the metadata; called at the end of
     * the standard read and the start of the standard write.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct's compact-protocol bytes into the object stream; a
     * TException becomes an IOException so callers see the usual serialization error type.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Starts from no int presence bits so only fields found in the stream become set
            // before the compact read fills them.
            this.__isset_bitfield = 0;
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Each getScheme call returns a new scheme instance; the schemes hold no state of their own.
     */
    private static class TQADetailStandardSchemeFactory implements SchemeFactory {
        private TQADetailStandardSchemeFactory() {
        }

        @Override
        public TQADetailStandardScheme getScheme() {
            return new TQADetailStandardScheme();
        }
    }

    private static class TQADetailStandardScheme extends StandardScheme<TQADetail> {
        private TQADetailStandardScheme() {
        }

        /**
         * Reads tagged fields until the stop marker, in whatever order they arrive. The struct is
         * not cleared first, so fields absent from the input keep their previous values.
         */
        public void read(TProtocol iprot, TQADetail struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // The stop marker ends the struct; validate runs only after every field has been
                // consumed.
                if (schemeField.type == TType.STOP) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
                switch (schemeField.id) {
                    case 1:
                        // A field whose id matches but whose wire type differs is skipped rather
                        // than misread, leaving the current value in place.
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.myid = iprot.readI32();
                            struct.setMyidIsSet(true);
                            break;
                        }
                    case 2:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.threadId = iprot.readI32();
                            struct.setThreadIdIsSet(true);
                            break;
                        }
                    case 3:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                            break;
                        }
                    case 4:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.shortDesc = iprot.readString();
                            // This call has no effect, since a string is present because the value
                            // just read is non-null.
                            struct.setShortDescIsSet(true);
                            break;
                        }
                    case 5:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.longDesc = iprot.readString();
                            struct.setLongDescIsSet(true);
                            break;
                        }
                    case 6:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.attachmentType = iprot.readString();
                            struct.setAttachmentTypeIsSet(true);
                            break;
                        }
                    case 7:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.updateAt = iprot.readString();
                            struct.setUpdateAtIsSet(true);
                            break;
                        }
                    case 8:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.createAt = iprot.readString();
                            struct.setCreateAtIsSet(true);
                            break;
                        }
                    case 9:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.thumbnailUrl = iprot.readString();
                            struct.setThumbnailUrlIsSet(true);
                            break;
                        }
                    case 10:
                        if (schemeField.type != TType.STRING) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.downloadUrl = iprot.readString();
                            struct.setDownloadUrlIsSet(true);
                            break;
                        }
                    case 11:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.active = iprot.readI32();
                            struct.setActiveIsSet(true);
                            break;
                        }
                    case 12:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.starStatus = iprot.readI32();
                            struct.setStarStatusIsSet(true);
                            break;
                        }
                    case 13:
                        if (schemeField.type != TType.I32) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.duration = iprot.readI32();
                            struct.setDurationIsSet(true);
                            break;
                        }
                    // Ids outside 1 to 13 are skipped with their whole value, so input carrying
                    // extra fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // Closes each field, including skipped ones, before the loop reads the next
                // header.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order, calling validate first.
         */
        public void write(TProtocol oprot, TQADetail struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(TQADetail.STRUCT_DESC);
            // The three leading int fields are written whatever their presence bits, so a new
            // TQADetail written here and read back has all six int fields marked set, each with
            // value 0.
            oprot.writeFieldBegin(TQADetail.MYID_FIELD_DESC);
            oprot.writeI32(struct.myid);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TQADetail.THREAD_ID_FIELD_DESC);
            oprot.writeI32(struct.threadId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TQADetail.TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            // Strings are written only when non-null, so an unset string is simply absent on the
            // wire and stays null after reading.
            if (struct.shortDesc != null) {
                oprot.writeFieldBegin(TQADetail.SHORT_DESC_FIELD_DESC);
                oprot.writeString(struct.shortDesc);
                oprot.writeFieldEnd();
            }
            if (struct.longDesc != null) {
                oprot.writeFieldBegin(TQADetail.LONG_DESC_FIELD_DESC);
                oprot.writeString(struct.longDesc);
                oprot.writeFieldEnd();
            }
            if (struct.attachmentType != null) {
                oprot.writeFieldBegin(TQADetail.ATTACHMENT_TYPE_FIELD_DESC);
                oprot.writeString(struct.attachmentType);
                oprot.writeFieldEnd();
            }
            if (struct.updateAt != null) {
                oprot.writeFieldBegin(TQADetail.UPDATE_AT_FIELD_DESC);
                oprot.writeString(struct.updateAt);
                oprot.writeFieldEnd();
            }
            if (struct.createAt != null) {
                oprot.writeFieldBegin(TQADetail.CREATE_AT_FIELD_DESC);
                oprot.writeString(struct.createAt);
                oprot.writeFieldEnd();
            }
            if (struct.thumbnailUrl != null) {
                oprot.writeFieldBegin(TQADetail.THUMBNAIL_URL_FIELD_DESC);
                oprot.writeString(struct.thumbnailUrl);
                oprot.writeFieldEnd();
            }
            if (struct.downloadUrl != null) {
                oprot.writeFieldBegin(TQADetail.DOWNLOAD_URL_FIELD_DESC);
                oprot.writeString(struct.downloadUrl);
                oprot.writeFieldEnd();
            }
            // The trailing int fields are likewise written unconditionally.
            oprot.writeFieldBegin(TQADetail.ACTIVE_FIELD_DESC);
            oprot.writeI32(struct.active);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TQADetail.STAR_STATUS_FIELD_DESC);
            oprot.writeI32(struct.starStatus);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TQADetail.DURATION_FIELD_DESC);
            oprot.writeI32(struct.duration);
            oprot.writeFieldEnd();
            // The stop marker is what ends the read loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Supplies the tuple scheme registered under TupleScheme in the static block.
     */
    private static class TQADetailTupleSchemeFactory implements SchemeFactory {
        private TQADetailTupleSchemeFactory() {
        }

        @Override
        public TQADetailTupleScheme getScheme() {
            return new TQADetailTupleScheme();
        }
    }

    private static class TQADetailTupleScheme extends TupleScheme<TQADetail> {
        private TQADetailTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TQADetail struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetMyid()) {
                optionals.set(0);
            }
            if (struct.isSetThreadId()) {
                optionals.set(1);
            }
            if (struct.isSetType()) {
                optionals.set(2);
            }
            if (struct.isSetShortDesc()) {
                optionals.set(3);
            }
            if (struct.isSetLongDesc()) {
                optionals.set(4);
            }
            if (struct.isSetAttachmentType()) {
                optionals.set(5);
            }
            if (struct.isSetUpdateAt()) {
                optionals.set(6);
            }
            if (struct.isSetCreateAt()) {
                optionals.set(7);
            }
            if (struct.isSetThumbnailUrl()) {
                optionals.set(8);
            }
            if (struct.isSetDownloadUrl()) {
                optionals.set(9);
            }
            if (struct.isSetActive()) {
                optionals.set(10);
            }
            if (struct.isSetStarStatus()) {
                optionals.set(11);
            }
            if (struct.isSetDuration()) {
                optionals.set(12);
            }
            // Thirteen bits, one per field, which the reader must request with the same count.
            oprot.writeBitSet(optionals, 13);
            // Values follow in the same order as the mask bits; the data carries no tags, so the
            // reader depends on this exact order.
            if (struct.isSetMyid()) {
                oprot.writeI32(struct.myid);
            }
            if (struct.isSetThreadId()) {
                oprot.writeI32(struct.threadId);
            }
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }
            if (struct.isSetShortDesc()) {
                oprot.writeString(struct.shortDesc);
            }
            if (struct.isSetLongDesc()) {
                oprot.writeString(struct.longDesc);
            }
            if (struct.isSetAttachmentType()) {
                oprot.writeString(struct.attachmentType);
            }
            if (struct.isSetUpdateAt()) {
                oprot.writeString(struct.updateAt);
            }
            if (struct.isSetCreateAt()) {
                oprot.writeString(struct.createAt);
            }
            if (struct.isSetThumbnailUrl()) {
                oprot.writeString(struct.thumbnailUrl);
            }
            if (struct.isSetDownloadUrl()) {
                oprot.writeString(struct.downloadUrl);
            }
            if (struct.isSetActive()) {
                oprot.writeI32(struct.active);
            }
            if (struct.isSetStarStatus()) {
                oprot.writeI32(struct.starStatus);
            }
            if (struct.isSetDuration()) {
                oprot.writeI32(struct.duration);
            }
        }

        @Override
        public void read(TProtocol prot, TQADetail struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must ask for the same 13 bits the writer wrote, or the value stream that follows is
            // misaligned.
            BitSet incoming = iprot.readBitSet(13);
            if (incoming.get(0)) {
                struct.myid = iprot.readI32();
                struct.setMyidIsSet(true);
            }
            if (incoming.get(1)) {
                struct.threadId = iprot.readI32();
                struct.setThreadIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.shortDesc = iprot.readString();
                struct.setShortDescIsSet(true);
            }
            if (incoming.get(4)) {
                struct.longDesc = iprot.readString();
                struct.setLongDescIsSet(true);
            }
            if (incoming.get(5)) {
                struct.attachmentType = iprot.readString();
                struct.setAttachmentTypeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.updateAt = iprot.readString();
                struct.setUpdateAtIsSet(true);
            }
            if (incoming.get(7)) {
                struct.createAt = iprot.readString();
                struct.setCreateAtIsSet(true);
            }
            if (incoming.get(8)) {
                struct.thumbnailUrl = iprot.readString();
                struct.setThumbnailUrlIsSet(true);
            }
            if (incoming.get(9)) {
                struct.downloadUrl = iprot.readString();
                struct.setDownloadUrlIsSet(true);
            }
            if (incoming.get(10)) {
                struct.active = iprot.readI32();
                struct.setActiveIsSet(true);
            }
            if (incoming.get(11)) {
                struct.starStatus = iprot.readI32();
                struct.setStarStatusIsSet(true);
            }
            if (incoming.get(12)) {
                struct.duration = iprot.readI32();
                struct.setDurationIsSet(true);
            }
        }
    }

    static {
        // Runs at class load after the schemes map initializer above it, in textual order, so the
        // map exists here; read and write then find the standard or tuple scheme by class.
        schemes.put(StandardScheme.class, new TQADetailStandardSchemeFactory());
        schemes.put(TupleScheme.class, new TQADetailTupleSchemeFactory());
        // EnumMap keeps entries in _Fields order, the same as field ids.
        EnumMap<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Every field is registered with the DEFAULT requirement type, which matches validate
        // performing no checks.
        tmpMap.put(_Fields.MYID, new FieldMetaData("myid", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.THREAD_ID, new FieldMetaData("threadId", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.SHORT_DESC, new FieldMetaData("shortDesc", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.LONG_DESC, new FieldMetaData("longDesc", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ATTACHMENT_TYPE, new FieldMetaData("attachmentType", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.UPDATE_AT, new FieldMetaData("updateAt", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CREATE_AT, new FieldMetaData("createAt", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.THUMBNAIL_URL, new FieldMetaData("thumbnailUrl", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.DOWNLOAD_URL, new FieldMetaData("downloadUrl", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ACTIVE, new FieldMetaData("active", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.STAR_STATUS, new FieldMetaData("starStatus", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.DURATION, new FieldMetaData("duration", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        // Published read-only so callers cannot alter the field table.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the table under TQADetail.class, where Thrift's metadata lookup can find it
        // once the class is loaded.
        FieldMetaData.addStructMetaDataMap(TQADetail.class, metaDataMap);
    }
}
