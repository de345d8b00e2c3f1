/*
 * Shows the item list that detailFragment passes in its arguments and opens the tapped item's url
 * in a player chosen by the item's type. The same data list feeds the adapter and is indexed by
 * the click handler, so a row's position matches its list index.
 */
package com.briretix.student.lib.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.briretix.student.lib.R;
import com.briretix.student.lib.activity.WebWrapper;
import com.briretix.student.lib.adapter.detaillistAdapter;
import com.briretix.student.lib.polyv.polyvActivity;

import java.util.List;

public class detailListFragment extends BaseFragment{

    public static final String ARGS_DATALIST = "datalist";
    /**
     * Boolean argument; when true, the list is drawn without a selection highlight and the adapter
     * hides its play image.
     */
    public static final String ARGS_LIST_DISABLE = "list_sisable";

    detaillistAdapter adapter;
    ListView list;
    View view;
    Context context;
    List<detailFragment.detailItem> data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail_list, container, false);
        list = (ListView)view.findViewById(R.id.list);
        adapter = new detaillistAdapter(context);
        list.setAdapter(adapter);
        // Arguments must be set before this runs, as detailFragment does; the list is read back
        // under ARGS_DATALIST.
        data = (List<detailFragment.detailItem>)getArguments().getSerializable(ARGS_DATALIST);
        adapter.setData(data);
        // Changes only the look; the item click listener below is set either way.
        if (getArguments().getBoolean(ARGS_LIST_DISABLE,false)){
            list.setSelector(android.R.color.transparent);
            adapter.setShowPlayImg(false);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = data.get(position).getUrl();
                // Items with a null or empty url do nothing when tapped.
                if(TextUtils.isEmpty(url)){
                    return;
                }
                // TYPE_POLYV passes the url as "vid" to polyvActivity; any other type sends the
                // url and title to WebWrapper.startP403Player.
                if(data.get(position).getType() == detailFragment.detailItem.TYPE_POLYV){
                    Intent intent = new Intent(context, polyvActivity.class);
                    intent.putExtra("vid", url);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("p403url", url);
                    intent.putExtra("p403title", data.get(position).getTitle());
                    WebWrapper.startP403Player(context, intent);
                }
            }
        });
        return view;
    }
}
