/*
 * Shows a mall product passed in the "product" extra, then fetches its full details through the
 * thrift executor and adds a detail fragment built from the product's attributes. The buy button
 * follows one of two paths by price: at 0.01 or above, a worker thread fetches the pay methods,
 * the handler shows a choice dialog, and the chosen type is sent to the server, which returns an
 * error code, a payment URL and a request id. Success there opens the pay screen, and completion
 * arrives later as a "pay succ" broadcast whose data must equal that request id. Cheaper products
 * are ordered directly through the order client. The mDestroyed flag keeps background callbacks
 * from touching the UI after onDestroy.
 */
package com.briretix.student.lib.activity;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.briretix.client.DynamicClient;
import com.briretix.client.OrderClient;
import com.briretix.mall.thrift.gen.TMallProduct;
import com.briretix.mall.thrift.gen.TProductType;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.R;
import com.briretix.student.lib.fragment.detailFragment;
import com.briretix.student.lib.view.alertDialog;
import com.briretix.student.lib.view.chooseDialog;
import com.briretix.thrift.gen.TErrorCode;
import com.briretix.thrift.gen.TBriretixException;
import com.briretix.util.Http;
import com.briretix.util.BriretixProp;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class productDetail extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_ID = "id";
    /**商品详情*/
    public static final String EXTRA_PRODUCT = "product";

    ImageView img;
    TextView title,price,sold,count,teacher,total,org;
    long id;
    TMallProduct product;
    Logger logger = Logger.getLogger(productDetail.class);
    Handler handler;
    /**
     * Written by the getPayMethod worker thread just before it posts message 0, then read by the
     * handler when it builds the choice dialog.
     */
    JSONArray payMethods;
    Context context;
    BroadcastReceiver recv;
    /**
     * Request id from the last pay response; the "pay succ" receiver only reacts to a broadcast
     * carrying this value.
     */
    String reqId;
    /**
     * Set first thing in onDestroy and checked by every callback and by the handler before
     * touching views.
     */
    boolean mDestroyed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        context = this;
        // Requires the starting intent to carry extras; a missing "id" reads as 0.
        id = getIntent().getExtras().getLong(EXTRA_ID);
        // The product extra is required, since the lines below dereference it straight away.
        product = (TMallProduct)getIntent().getExtras().get(EXTRA_PRODUCT);
        logger.debug(product);
        title = (TextView)findViewById(R.id.title);
        img = (ImageView)findViewById(R.id.img);
        price = (TextView) findViewById(R.id.price);
        sold = (TextView) findViewById(R.id.sold);
        count = (TextView) findViewById(R.id.count);
        teacher = (TextView) findViewById(R.id.teacher);
        org = (TextView) findViewById(R.id.org);
        total = (TextView) findViewById(R.id.total);
        title.setText(product.getName());
        UrlImageViewHelper.setUrlDrawable(img,
                (product.getImage().startsWith("http://") ?product.getImage()
                        : BriretixProp.getFile_server()+product.getImage()));
        price.setText(String.format(getResources().getString(R.string.shop_detail_price), product.getShopPrice()));
        sold.setText(String.format(getResources().getString(R.string.shop_detail_sold), product.getSold()));
        // Shows the attribute count of the product passed in; setData rewrites it once the fuller
        // product arrives.
        count.setText(String.format(getResources().getString(R.string.shop_detail_count), product.getAttrsSize()));
        // A quantity of -1 is shown with the no-quantity text instead of a number.
        if(product.getQuantity()==-1){
            total.setText(getResources().getString(R.string.shop_quantity_no));
        }else{
            total.setText(String.format(getResources().getString(R.string.shop_quantity), product.getQuantity()));

        }
        if(product.getStore()!=null){
            org.setText(product.getStore().getName());
        }
        // Class products hide the count line.
        if(product.getProd_type() == TProductType.CLASS){
            count.setVisibility(View.GONE);
        }
        findViewById(R.id.bt_back).setOnClickListener(this);
        findViewById(R.id.buy).setOnClickListener(this);

        //获取详情
        String token = app.getToken();
        // Requests the product details with the login token and product id; the callbacks run off
        // the UI thread, so view work is posted with runOnUiThread and the result is cast to
        // TMallProduct.
        ThriftService.getInstance().executor(DynamicClient.createExecutor(4097, new Object[]{token, product.getProd_id()}
                , new ExecutorCallback() {
                    @Override
                    public void success(final Object result) {
                    logger.debug(result);
                        if(!mDestroyed) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setData((TMallProduct) result);
                                }
                            });
                        }
                    }

                    @Override
                    public void error(Exception e) {
                        logger.error(e);
                        if(!mDestroyed) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }));

        // The handler is created here on the main thread, so its messages are handled there, and
        // it must exist before buy() can reach getPayMethod().
        initHandler();
        initRecv();

    }



    private void initRecv(){
        recv = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String id = intent.getStringExtra("data");
                // Until a pay request has returned, reqId is null and no broadcast matches; a
                // broadcast with empty data is ignored as well.
                if(!TextUtils.isEmpty(id)&&id.equals(reqId)){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int content = R.string.buy_succ_less;
                            // Same success handling as the free-order path in buy(): "new
                            // purchased" always, and "refresh less" plus the news flag only for
                            // non-class products.
                            sendBroadcast(new Intent("new purchased"));
                            if(product.getProd_type() == TProductType.CLASS){
                                content = R.string.buy_succ_class;
                            }else{
                                app.setShowNews("action show news less", true);
                                sendBroadcast(new Intent("refresh less"));
                            }
                            alertDialog dialog = new alertDialog(mContext, R.string.dialog_default_title, content,R.string.ok);
                            dialog.show();
                        }
                    });
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pay succ");
        // Registered in onCreate and unregistered in onDestroy, so the two must stay paired.
        registerReceiver(recv,intentFilter);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before unregistering so that callbacks still in flight stop before they
        // reach the UI.
        mDestroyed = true;
        unregisterReceiver(recv);
        super.onDestroy();
    }

    /**
     * Builds the detail fragment from the fetched product. Each attribute's value is parsed as
     * JSON with duration, preview and teacher fields, and the fields above are updated with the
     * fuller data.
     */
    private void setData(TMallProduct product){
        if(!mDestroyed) {
            this.product = product;
            logger.debug(product);
            Fragment fragment = new detailFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("list_sisable", true);
            fragment.setArguments(bundle);

            detailFragment.detailInfo detail_info = new detailFragment.detailInfo();
            detail_info.setType(product.getProd_type());
            detail_info.setDesc(product.getProd_desc());
            java.util.List<detailFragment.detailItem> items = new ArrayList<detailFragment.detailItem>();
            String teacher_str = "";
            for (int i = 0; i < product.getAttrsSize(); i++) {
                detailFragment.detailItem item = new detailFragment.detailItem();
                item.setFromShop(true);
                item.setTitle(product.getAttrs().get(i).getName());
                try {
                    // If the value is not valid JSON, the exception is logged and the item is
                    // still added, with only its title and shop flag set.
                    JSONObject json = new JSONObject(product.getAttrs().get(i).getValue());
                    item.setTime(json.optString("duration"));
                    // Video-group products take the preview video id and item type 1; others take
                    // preview_url only when it is non-empty.
                    if(detail_info.getType()==TProductType.VIDEO_FILE_GROUP){
                        item.setUrl(json.optString("preview_vid"));
                        item.setType(1);
                    }else{
                        if(!TextUtils.isEmpty(json.optString("preview_url"))){
                            item.setUrl(json.optString("preview_url"));
                        }
                    }
                    int duration = json.optInt("duration");
                    // Overwrites the raw duration set above with a minutes/seconds pair: 125
                    // seconds passes 2 and 5 to the duration format.
                    item.setTime(String.format(getResources().getString(R.string.duration_format),duration/60, duration%60));

                    // The last non-empty teacher_name across all attributes wins.
                    if (!TextUtils.isEmpty(json.optString("teacher_name"))) {
                        teacher_str = json.optString("teacher_name");
                    }
                } catch (Exception e) {
                    logger.error(e);
                }
                items.add(item);
            }
            detail_info.setItems(items);

            ((detailFragment) fragment).setDetailInfo(detail_info);
            // commitAllowingStateLoss lets the fragment be added even if the network result
            // arrives after the activity saved its state.
            getFragmentManager().beginTransaction().add(R.id.fl_detail, fragment).commitAllowingStateLoss();
            teacher.setText(teacher_str);
            count.setText(String.format(getResources().getString(R.string.shop_detail_count), product.getAttrsSize()));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

    }

    private void initHandler(){
        handler  = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(mDestroyed){
                    return;
                }
                // Message 0 comes from a parsed pay-method list and shows the choice dialog;
                // message 1 means the list could not be parsed and shows the network error toast.
                switch (msg.what){
                    case 0:
                        showPayDialog();
                    break;
                    case 1:
                        Toast.makeText(context, R.string.dialog_content_network_err, Toast.LENGTH_LONG).show();
                    break;
                }
            }
        };
    }

    private void showPayDialog(){

        final chooseDialog dialog = new chooseDialog(this, R.string.title_choose_pay,payMethods, R.string.ok);
        dialog.setOnClickListener(new chooseDialog.OnClickListener() {
            @Override
            public void onOk(JSONArray item) {
                //支付请求
                try {
                    // The first element of the chosen entry is sent as the pay type; the dialog is
                    // dismissed only if that read succeeds.
                    pay(item.getString(0));
                    dialog.dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        dialog.show();

    }

    public void getPayMethod(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetches the pay-method list on a worker thread; a response that is not a JSON
                // array, including a failed fetch, ends in message 1.
                String url = BriretixProp.getOem_server()+"/custom/config/pay.json?type=AHPONE";
                String result = Http.getDataFromUrl(url);
                try {
                    payMethods = new JSONArray(result);
                    handler.sendEmptyMessage(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();
    }

    private void pay(final String type){
        // The request passes the token, the product id, amt=1 and the chosen pay type as query
        // parameters.
        final  String url = BriretixProp.getThrift_server()
                +"/briretix_mall/alipayapijson.jsp?access_token="+app.getToken()+"&product_id="+product.getProd_id()+"&amt=1&type="+type;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = Http.getDataFromUrl(url);
                logger.debug(result);
                // Defaults to 3 so that a response that cannot be parsed ends in the generic buy
                // error rather than success.
                int errCode = 3;
                String payUrl = "";
                try {
                    JSONTokener tokener = new JSONTokener(result);
                    JSONObject json = (JSONObject) tokener.nextValue();
                    errCode = json.getInt("result");
                    payUrl = json.getString("action");
                    // Written on the worker thread and read later on the UI thread, both for the
                    // pay screen extra and by the "pay succ" receiver.
                    reqId = json.getString("requestid");

                } catch (JSONException e) {
                    logger.error(e);
                }
                if(!mDestroyed){
                    final int finalErrCode = errCode;
                    final String finalPayUrl = payUrl;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 0 opens the pay screen with the returned URL and request id; 1 shows
                            // the repeat-purchase error, 2 sold out, and any other code the
                            // generic error.
                            if(finalErrCode==0){
                                Intent buyIntent = new Intent(productDetail.this, fragmentContainer.class);
                                buyIntent.putExtra("fragment_content", "pay");
                                buyIntent.putExtra("url", finalPayUrl);
                                buyIntent.putExtra("reqId", reqId);
                                startActivity(buyIntent);
                            }else{
                                int err = R.string.buy_err;
                                if(finalErrCode ==1){
                                    err = R.string.buy_err_repeat;
                                }else if(finalErrCode ==2){
                                    err = R.string.buy_err_sold_out;
                                }
                                alertDialog dialog = new alertDialog(context, R.string.dialog_default_title,err,R.string.ok);
                                dialog.show();
                            }

                        }
                    });
                }
            }
        }).start();

    }

    private void buy(){
        // Prices below 0.01 count as free and are ordered directly, so 0.005 takes the order path
        // and 0.01 goes through payment.
        if(product.getShopPrice()>=0.01){//低于0.01视为免费，直接下单
            getPayMethod();
        }else{
            // Places the order directly with the token and product id, with no pay-method choice
            // and no request id.
            ThriftService.getInstance().executor(OrderClient.createExecutor(1, new Object[]{app.getToken(), product.getProd_id(), 1}
                , new ExecutorCallback() {
                    @Override
                    public void success(Object result) {
                        if(!mDestroyed) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int content = R.string.buy_succ_less;
                                    if(product.getProd_type() == TProductType.CLASS){//课程
                                        content = R.string.buy_succ_class;
                                    }else{
                                        sendBroadcast(new Intent("refresh less"));
                                        app.setShowNews("action show news less", true);
                                    }

                                    //更新我的购买列表
                                    sendBroadcast(new Intent("new purchased"));

                                    alertDialog dialog = new alertDialog(context, R.string.dialog_default_title, content,R.string.ok);
                                    dialog.show();
                                }
                            });
                        }
                    }

                    @Override
                    public void error(final Exception e) {
                        if(!mDestroyed) {
                            logger.error(e);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int err = R.string.buy_err;
                                    // Only TBriretixException codes are mapped: over-buy to the
                                    // repeat message and sold-out to the sold-out message; every
                                    // other failure shows the generic buy error.
                                    if(e instanceof TBriretixException){
                                        TBriretixException te = (TBriretixException)e;
                                        if(te.code==TErrorCode.MALL_PRODUCT_OVER_BUY){
                                            err = R.string.buy_err_repeat;
                                        }else if(te.code == TErrorCode.MALL_PRODUCT_SOLD_OUT){
                                            err = R.string.buy_err_sold_out;
                                        }
                                    }
                                    alertDialog dialog = new alertDialog(context, R.string.dialog_default_title,err,R.string.ok);
                                    dialog.show();
                                }
                            });
                        }
                    }
                }));
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_back:
                finish();
            break;
            case R.id.buy:
                // Which purchase flow runs is decided inside buy() from the product price.
                buy();//直接购买
            break;
        }
    }


}
