/*
 * Shows a detail screen for one course item passed in the launching intent: an org file group, a
 * video file group, a mixed file group or a single video. onCreate checks which of these it
 * received, fills the header (title, cover image, item count, organisation) and then starts the
 * matching loader. Each loader sends an asynchronous request through ThriftService. On success it
 * hops to the UI thread, and a setData variant turns the result into detailFragment items. The
 * isDestroyed flag lets replies that arrive after the activity is gone be dropped.
 */
package com.briretix.student.lib.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.fragment.detailFragment;
import com.briretix.thrift.gen.TOrgFile;
import com.briretix.thrift.gen.TOrgFileGroup;
import com.briretix.thrift.gen.TVideoFile;
import com.briretix.thrift.gen.TVideoFileGroup;
import com.briretix.thrift.gen.XFile;
import com.briretix.thrift.gen.XFileGroup;
import com.briretix.thrift.gen.XFileType;
import com.briretix.util.BriretixProp;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class lessDetail extends BaseActivity implements View.OnClickListener{
	public static final String EXTRA_ID = "id";
	/**
	 * Extra key for the item itself. Any object other than the four handled types leaves every
	 * item field null, so no header is filled and nothing is loaded.
	 */
	public static final String EXTRA_FILE = "less";
	
	/**
	 * At most one of these four is set per instance. Which one is set picks the header branch in
	 * onCreate and the loader that runs.
	 */
	TOrgFileGroup orgfilegroup;
	TVideoFileGroup videofilegroup;
	TVideoFile videofile;
	XFileGroup xfilegroup;
	Logger logger = Logger.getLogger(lessDetail.class);

	
	Context context;
	long id;
	ImageView img;
	
	TextView count;
	TextView org;
	TextView teacher;
	
	TextView title;
	
	/**
	 * Fallback covers used when an item has no cover image.
	 */
	static final int[] default_bg = {
		R.drawable.defaultcoursecover1,
		R.drawable.defaultcourseover2,
		R.drawable.defaultcourseover3
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_less_detail);
		
		context = this;
		id = getIntent().getExtras().getLong(EXTRA_ID);
		Object o = getIntent().getExtras().get(EXTRA_FILE);
		if(o instanceof TOrgFileGroup){
			orgfilegroup = (TOrgFileGroup)o;
		}else if(o instanceof TVideoFile){
			videofile = (TVideoFile)o;
		}else if(o instanceof TVideoFileGroup){
			videofilegroup = (TVideoFileGroup)o;
		}else if(o instanceof XFileGroup){
			xfilegroup = (XFileGroup)o;
		}
		

		title = (TextView) findViewById(R.id.title);
		img = (ImageView)findViewById(R.id.img);
		
		count = (TextView) findViewById(R.id.count);
		
		org = (TextView) findViewById(R.id.org);
		
		teacher = (TextView) findViewById(R.id.teacher);
		
		
		findViewById(R.id.bt_back).setOnClickListener(this);
		
		if(orgfilegroup!=null){
			title.setText(orgfilegroup.getGroupName());
			if(TextUtils.isEmpty(orgfilegroup.getCover_image())){
				// The group id picks a fallback cover, so the same group always gets the same one.
				// For example, myid 7 gives 7 % 3 = 1, the second drawable.
				img.setBackgroundResource(default_bg[(int)(orgfilegroup.getMyid()%3L)]);
			}else{
				UrlImageViewHelper.setUrlDrawable(img, BriretixProp.getFile_server()+orgfilegroup.getCover_image());
			}
			count.setText(String.format(getResources().getString(R.string.shop_detail_count), orgfilegroup.getFileCount()));
			org.setText(String.valueOf(orgfilegroup.getOrg_name()));
			// The header is filled first; the file list arrives later through
			// loadOrgFileGroupData's callback.
			loadOrgFileGroupData();
		}else if(videofilegroup!=null){
			title.setText(videofilegroup.getGroupName());
			if(TextUtils.isEmpty(videofilegroup.getCover_image())){
				img.setBackgroundResource(default_bg[(int)(videofilegroup.getMyid()%3L)]);
			}else{
				UrlImageViewHelper.setUrlDrawable(img, BriretixProp.getFile_server()+videofilegroup.getCover_image());
			}
			count.setText(String.format(getResources().getString(R.string.shop_detail_count), videofilegroup.getFileCount()));
			org.setText(String.valueOf(videofilegroup.getOrg_name()));
			loadVideoFileGroupData();
		}else if(xfilegroup!=null){
			title.setText(xfilegroup.getGroupName());
			if(TextUtils.isEmpty(xfilegroup.getCover_image())){
				// Mixed groups and single videos always fall back to the first cover, not an
				// id-based one.
				img.setBackgroundResource(default_bg[0]);
			}else{
				UrlImageViewHelper.setUrlDrawable(img, BriretixProp.getFile_server()+xfilegroup.getCover_image());
			}
			count.setText(String.format(getResources().getString(R.string.shop_detail_count), xfilegroup.getFileCount()));
			org.setText(String.valueOf(xfilegroup.getOrg_name()));
			loadXFileGroupData();
		}else if(videofile!=null){
			title.setText(videofile.getTitle());
			String imgUrl = videofile.getThumbnail_url();
			if(TextUtils.isEmpty(imgUrl)){
				img.setBackgroundResource(default_bg[0]);
			}else{
				// Thumbnail URLs that already start with "http" are used as they are; any other
				// value is treated as a path on the file server.
				UrlImageViewHelper.setUrlDrawable(img, imgUrl.startsWith("http")?imgUrl:(BriretixProp.getFile_server()+imgUrl));
			}
			logger.debug(videofile.getThumbnail_url());
			// A single video always counts as one item. Its org and teacher fields are left unset.
			count.setText(String.format(getResources().getString(R.string.shop_detail_count), 1));

			// No request is needed here; the video passed in the intent is shown directly.
			setData(videofile);
		}
	}

	/**
	 * Asks the server for the files of orgfilegroup using the app token. The reply is handed to
	 * setData(List<TOrgFile>) on the UI thread, and a failure shows a network-error toast.
	 */
	private void loadOrgFileGroupData(){
		String token = app.getToken();
		// Arguments go as id then token, the reverse of the order used by the other two loaders.
		ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_ORGFILE, new Object[] { orgfilegroup.getMyid(),token }, new ExecutorCallback(){
			@Override
			public void success(Object result) {
				logger.debug(result.toString());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The cast assumes METHOD_GET_ORGFILE yields a list of TOrgFile; the
						// loaders for the other types cast to their own element types.
						setData((List<TOrgFile>)result);
					}
				});
			}

			@Override
			public void error(Exception e) {
				logger.error(e);
				runOnUiThread(new Runnable(){
					@Override
					public void run(){
						Toast.makeText(context, R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
					}
				});
			}
		}));
	}
	/**
	 * Same flow as loadOrgFileGroupData, but it asks for the files of xfilegroup and renders them
	 * with setData_x.
	 */
	private void loadXFileGroupData(){
		String token = app.getToken();
		ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_XFILE_BY_GROUP, new Object[]{token,xfilegroup.getMyid()}, new ExecutorCallback(){
			@Override
			public void success(Object result) {
				logger.debug(result.toString());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setData_x((List<XFile>)result);
					}
				});
			}

			@Override
			public void error(Exception e) {
				logger.error(e);
				runOnUiThread(new Runnable(){
					@Override
					public void run(){
						Toast.makeText(context, R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
					}
				});
			}
		}));
	}
	/**
	 * Same flow again, for the videos of videofilegroup, rendered with setData_v.
	 */
	private void loadVideoFileGroupData(){
		String token = app.getToken();
		ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_VIDEOFILE_BY_GROUP, new Object[]{token,videofilegroup.getMyid()}, new ExecutorCallback(){
			@Override
			public void success(Object result) {
				logger.debug(result.toString());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setData_v((List<TVideoFile>)result);
					}
				});
			}

			@Override
			public void error(Exception e) {
				logger.error(e);
				runOnUiThread(new Runnable(){
					@Override
					public void run(){
						Toast.makeText(context, R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
					}
				});
			}
		}));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Replies can still arrive after the screen closes; this flag makes every setData variant
		// return before it touches the fragment or views.
		isDestroyed = true;
	}
	
	boolean isDestroyed = false;
	/**
	 * Builds a one-item list for a single video. The loop runs exactly once, and the description
	 * comes from the video itself rather than from a group.
	 */
	private void setData(TVideoFile videofile){
		if(isDestroyed)return;
		detailFragment fragment = (detailFragment) getFragmentManager().findFragmentById(R.id.detail);
		detailFragment.detailInfo detail_info = new detailFragment.detailInfo() ;
		detail_info .setDesc(videofile.getVideo_description());
		
		List<detailFragment.detailItem> items = new ArrayList<>();
		for(int i=0;i<1;i++){
			detailFragment.detailItem item = new detailFragment.detailItem();
			// Splits the duration by 60 into the two values for duration_format. For an integer
			// duration of 125 these are 2 and 5.
			item.setTime(String.format(getResources().getString(R.string.duration_format),videofile.getDuration()/60,videofile.getDuration()%60));
			item.setTitle(videofile.getTitle());
			item.setUrl(videofile.get_3rd_party_id());
			item.setType(detailFragment.detailItem.TYPE_POLYV);//视频
			items.add(item);
		}
		
		detail_info .setItems(items);
		fragment.setDetailInfo(detail_info);
	}
	/**
	 * Renders a mixed group. Each XFile reads from its orgfile or its videofile member depending
	 * on its type code, and the description comes from the group remarks.
	 */
	private void setData_x(List<XFile> xfiles){
		if(isDestroyed)return;
		detailFragment fragment = (detailFragment) getFragmentManager().findFragmentById(R.id.detail);
		detailFragment.detailInfo detail_info = new detailFragment.detailInfo() ;
		detail_info .setDesc(xfilegroup.getGroupRemarks());
		
		List<detailFragment.detailItem> items = new ArrayList<>();
		for(int i=0;i<xfiles.size();i++){
			detailFragment.detailItem item = new detailFragment.detailItem();
			// Org files take their URL from the remote name and leave the item type at its
			// default. Only the video branch marks the item as TYPE_POLYV and uses the third-party
			// id.
			if(xfiles.get(i).getType() == XFileType.ORG_FILE.getValue() ){//作业
				item.setTime(String.format(getResources().getString(R.string.duration_format),xfiles.get(i).orgfile.getDuration()/60,xfiles.get(i).orgfile.getDuration()%60));
				item.setTitle(xfiles.get(i).orgfile.getFileName());
				item.setUrl(xfiles.get(i).orgfile.getRemoteName());
			}else{
				item.setTime(String.format(getResources().getString(R.string.duration_format),xfiles.get(i).videofile.getDuration()/60,xfiles.get(i).videofile.getDuration()%60));
				item.setTitle(xfiles.get(i).videofile.getTitle());
				item.setUrl(xfiles.get(i).videofile.get_3rd_party_id());			
				item.setType(detailFragment.detailItem.TYPE_POLYV);//视频
			}
			items.add(item);
		}
		
		detail_info .setItems(items);
		fragment.setDetailInfo(detail_info);
	}
	/**
	 * Renders every video in the group as a TYPE_POLYV item, with its third-party id as the URL.
	 */
	private void setData_v(List<TVideoFile> videofiles){
		if(isDestroyed)return;
		detailFragment fragment = (detailFragment) getFragmentManager().findFragmentById(R.id.detail);
		detailFragment.detailInfo detail_info = new detailFragment.detailInfo() ;
		detail_info .setDesc(videofilegroup.getGroupRemarks());
		
		List<detailFragment.detailItem> items = new ArrayList<>();
		for(int i=0;i<videofiles.size();i++){
			detailFragment.detailItem item = new detailFragment.detailItem();
			item.setTime(String.format(getResources().getString(R.string.duration_format),videofiles.get(i).getDuration()/60,videofiles.get(i).getDuration()%60));
			item.setTitle(videofiles.get(i).getTitle());
			item.setUrl(videofiles.get(i).get_3rd_party_id());
			item.setType(detailFragment.detailItem.TYPE_POLYV);//视频
			items.add(item);
		}
		
		detail_info .setItems(items);
		fragment.setDetailInfo(detail_info);
	}

	/**
	 * Renders org files using their remote name as the URL. No item type is set, so each item
	 * keeps the detailItem default.
	 */
	private void setData(List<TOrgFile> files) {
		if(isDestroyed)return;
		detailFragment fragment = (detailFragment) getFragmentManager().findFragmentById(R.id.detail);
		detailFragment.detailInfo detail_info = new detailFragment.detailInfo() ;
		detail_info .setDesc(orgfilegroup.getGroupRemarks());
		
		List<detailFragment.detailItem> items = new ArrayList<>();
		for(int i=0;i<files.size();i++){
			detailFragment.detailItem item = new detailFragment.detailItem();
			item.setTime(String.format(getResources().getString(R.string.duration_format),files.get(i).getDuration()/60,files.get(i).getDuration()%60));
			item.setTitle(files.get(i).getFileName());
			item.setUrl(files.get(i).getRemoteName());
			items.add(item);
		}
		
		detail_info .setItems(items);
		fragment.setDetailInfo(detail_info);
		
		if(files!=null && files.size()>0){
			// The teacher shown is the creator of the last file in the list.
			teacher.setText(files.get(files.size()-1).getCreatedBy());
		}
	}
	@Override
	public void onClick(View v) {
		// Only the back button is registered; any other view id does nothing.
		switch(v.getId()){
		case R.id.bt_back:
			finish();
			break;
		}
	}
	
}
