/*
 * Shows a product's detail as two tabs, a list of items and a description, each held by a child
 * fragment in R.id.content. The data arrives through setDetailInfo, and initDetailFragment builds
 * the children only once both that data and the inflated view exist, so it works whichever of
 * setDetailInfo and onCreateView runs first. cur_fragment tracks the visible child: onClick hides
 * it, shows the tagged child for the tapped tab and restyles both tab headers. For
 * TProductType.CLASS the list tab is removed and the description is shown from the start.
 */
package com.briretix.student.lib.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briretix.mall.thrift.gen.TProductType;
import com.briretix.student.lib.R;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

public class detailFragment extends BaseFragment implements View.OnClickListener{

    Logger logger = Logger.getLogger(detailFragment.class);

    /**
     * Tab headers: the selected one gets the detail_checked drawable and the pdefault color, the
     * other gets bdefault and #333333.
     */
    TextView tv_list,tv_desc;
    View view;
    static final String TAG_LIST = "list_fragment";
    static final String TAG_DESC = "desc";

    Context context;
    detailInfo detail_info;
    /**
     * Child fragment now shown; onClick hides this one before showing the next, so it must always
     * point at whichever child is visible.
     */
    Fragment cur_fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail, container, false);
        tv_list = (TextView)view.findViewById(R.id.tv_list);
        tv_desc = (TextView)view.findViewById(R.id.tv_desc);
        tv_list.setOnClickListener(this);
        tv_desc.setOnClickListener(this);
        // Default styling has the list tab selected; initDetailFragment restyles both headers for
        // CLASS products.
        tv_desc.setBackgroundResource(R.color.bdefault);
        tv_list.setBackgroundResource(R.drawable.detail_checked);
        initDetailFragment();
        return view;
    }

    private void initDetailFragment(){
        // Guard for call order: before onCreateView, view is null, and before setDetailInfo,
        // detail_info is null, so only the later of the two calls gets past this check.
        if(detail_info == null || view == null){
            return;
        }
        cur_fragment = new detailListFragment();
        Bundle bundlelist = new Bundle();
        // The cast needs the item list's runtime class to be Serializable, or it throws
        // ClassCastException.
        bundlelist.putSerializable(detailListFragment.ARGS_DATALIST,(Serializable)detail_info.getItems());
        // Forwards the list-disable flag from this fragment's own arguments, defaulting to false
        // when the flag is absent.
        if (getArguments() != null)
            bundlelist.putSerializable(detailListFragment.ARGS_LIST_DISABLE,getArguments().getBoolean(detailListFragment.ARGS_LIST_DISABLE,false));
        cur_fragment.setArguments(bundlelist);
        Fragment descFragment = new detailDescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("desc", detail_info.getDesc());
        descFragment.setArguments(bundle);
        // Both children are added into the same container with tags, so onClick can find them
        // again with findFragmentByTag; the list starts as the visible tab, the description hidden.
        getFragmentManager().beginTransaction()
                .add(R.id.content, descFragment, TAG_DESC)
                .add(R.id.content, cur_fragment, TAG_LIST)
                .hide(descFragment)
                .commitAllowingStateLoss();
        // CLASS products have no list tab: tv_list is hidden, the description tab is styled as
        // selected, and the children are swapped in a second transaction, so cur_fragment must
        // point at the description for the next hide in onClick.
        if(detail_info.getType() == TProductType.CLASS){
            view.findViewById(R.id.tv_list).setVisibility(View.GONE);
            tv_list.setBackgroundResource(R.color.bdefault);
            tv_desc.setBackgroundResource(R.drawable.detail_checked);
            tv_list.setTextColor(Color.parseColor("#333333"));
            tv_desc.setTextColor(ContextCompat.getColor(context, R.color.pdefault));
            getFragmentManager().beginTransaction()
                    .hide(cur_fragment)
                    .show(descFragment)
                    .commitAllowingStateLoss();
            cur_fragment = descFragment;
        }else{
            // Other types keep the list tab selected; only text colors are set here, because the
            // backgrounds were already set in onCreateView.
            tv_desc.setTextColor(Color.parseColor("#333333"));
            tv_list.setTextColor(ContextCompat.getColor(context, R.color.pdefault));
        }
    }

    /**
     * Can be called before or after the view exists; initDetailFragment waits until both the data
     * and the view are present.
     */
    public void setDetailInfo(detailInfo detail_info){
        this.detail_info = detail_info;
        initDetailFragment();
    }

    /**
     * Serializable holder for what the two tabs show; type decides in initDetailFragment which tab
     * is shown and whether the list tab exists.
     */
    public static class detailInfo implements Serializable {
        List<detailItem> items;
        String desc;
        TProductType type;

        public void setType(TProductType type) {
            this.type = type;
        }

        public TProductType getType() {
            return type;
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside items, and NullPointerException
         * if items was never set.
         */
        public detailItem getItem(int position){
            return items.get(position);
        }

        public void setItems(List<detailItem> items) {
            this.items = items;
        }

        public List<detailItem> getItems() {
            return items;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * One list row, Serializable so a list of them can go into a Bundle. type decides how
     * detailListFragment opens url: TYPE_POLYV goes to polyvActivity, any other value to the web
     * player.
     */
    public static class detailItem implements Serializable {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_POLYV = 1;
        String url;
        String time;
        String title;
        int type = TYPE_NORMAL;
        boolean fromShop = false;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setFromShop(boolean fromShop) {
            this.fromShop = fromShop;
        }

        public boolean isFromShop() {
            return fromShop;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logger.error("on attach");
    }

    @Override
    public void onClick(View v) {
        // Each tab restyles both headers, then looks up its child by the tag given to it in the
        // transaction in initDetailFragment.
        switch (v.getId()){
            case R.id.tv_list:
                tv_desc.setBackgroundResource(R.color.bdefault);
                tv_desc.setTextColor(Color.parseColor("#333333"));
                tv_list.setBackgroundResource(R.drawable.detail_checked);
                tv_list.setTextColor(ContextCompat.getColor(context, R.color.pdefault));
                Fragment fragment = getFragmentManager().findFragmentByTag(TAG_LIST);
                if(fragment != null) {
                    // commit() here must run before the host saves its state, or it throws
                    // IllegalStateException.
                    getFragmentManager().beginTransaction()
                            .hide(cur_fragment)
                            .show(fragment)
                            .commit();
                }
                // Example: on a list product, tapping tv_desc hides the list, shows the
                // description and stores it here; tapping tv_list then hides that description
                // again and stores the list.
                cur_fragment = fragment;
                break;
            case R.id.tv_desc:
                tv_list.setBackgroundResource(R.color.bdefault);
                tv_list.setTextColor(Color.parseColor("#333333"));

                tv_desc.setBackgroundResource(R.drawable.detail_checked);
                tv_desc.setTextColor(ContextCompat.getColor(context, R.color.pdefault));
                fragment = getFragmentManager().findFragmentByTag(TAG_DESC);
                if(fragment != null) {
                    getFragmentManager().beginTransaction()
                            .hide(cur_fragment)
                            .show(fragment)
                            .commit();
                }
                cur_fragment = fragment;
                break;
        }
    }
}
