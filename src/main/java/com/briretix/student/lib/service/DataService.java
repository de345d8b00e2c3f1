/*
 * Singleton that fetches question-and-answer threads, thread details, group students and a
 * thumbnail, keeps the threads and details in memory, and publishes every result as a broadcast.
 * init must be called with a Context before any fetch, because the callbacks call
 * mContext.sendBroadcast. getQA merges each new batch through setData, which drops older copies of
 * the same thread, splits the threads by the teacher-replied status bit into dataQ and dataA, and
 * sorts all lists. sendData then broadcasts all three lists. Receivers listen for the ACTION_
 * strings and read the extra "data", or "data" plus the thread id for details.
 */
package com.briretix.student.lib.service;

import android.content.Context;
import android.content.Intent;

import com.briretix.client.DynamicClient;
import com.briretix.service.ExecutorCallback;
import com.briretix.service.ThriftService;
import com.briretix.student.lib.App;
import com.briretix.thrift.gen.TQAThreadDetail;
import com.briretix.util.Http;
import com.briretix.util.BriretixProp;
import com.briretix.util.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONObject;

public class DataService {
    public static final String ACTION_THREADDETAIL = "thread and detail";
    public static final String ACTION_THREADDETAILQ = "thread and detail question";
    public static final String ACTION_THREADDETAILA = "thread and detail answer";
    public static final String ACTION_DETAIL = "detail";
    
    public static final String ACTION_GROUP_STUDENT = "group student";
    
    
    public static final String ACTION_THUMBNAIL = "thumbnail";
    
    /** Only a sender holding this signature permission, this app, reaches the receivers registered with it. */
    public static final String PERMISSION_BROADCAST = "com.briretix.student.lib.permission.BROADCAST";
    
    
    /**
     * Bit flag tested against a thread's status; threads with this bit set go into dataA.
     */
    static final int TEACHER_REPLIED = 1;
    
    static DataService service;
    Context mContext;
    Logger logger = Logger.getLogger(DataService.class);
    
    /**
     * The instance is created on the first call, and every later call returns that same object.
     */
    public static DataService getService()
    {
        if (service == null)
            service = new DataService();
        return service;
    }

    private DataService() {
        
    }

    public void init (Context context)
    {
        this.mContext = context;
    }
    
    /**
     * After clear, the next getQA finds no cached threads and falls back to the six-month-old
     * start time.
     */
    public void clear(){
        data.clear();
        dataQ.clear();
        dataA.clear();
        dataD.clear();
    }
    
    /**
     * Orders threads by ascending myid and, within one id, by updateAt descending, so the newest
     * copy of each thread comes first. updateAt values are compared as strings.
     */
    Comparator sortByIdAndUpdate = new Comparator<TQAThreadDetail>() {
        @Override
        public int compare(TQAThreadDetail o1, TQAThreadDetail o2) {
            if (o1.getQaThread().getMyid() == o2.getQaThread().getMyid())
            {
                return o2.getQaThread().getUpdateAt().compareTo(o1.getQaThread().getUpdateAt());
            }
            else
            {
                return o1.getQaThread().getMyid() - o2.getQaThread().getMyid();
            }
            
        }
    };
    
    Comparator sortByUpdate = new Comparator<TQAThreadDetail>() {
        @Override
        public int compare(TQAThreadDetail o1, TQAThreadDetail o2) {
            
            return o2.getQaThread().getUpdateAt().compareTo(o1.getQaThread().getUpdateAt());
        }
    };
    
    Comparator sortByUpdateAsc = new Comparator<TQAThreadDetail>() {
        @Override
        public int compare(TQAThreadDetail o1, TQAThreadDetail o2) {
            
            return o1.getQaThread().getUpdateAt().compareTo(o2.getQaThread().getUpdateAt());
        }
    };
    
    ArrayList<TQAThreadDetail> data = new ArrayList<>();
    ArrayList<TQAThreadDetail> dataQ = new ArrayList<>();
    ArrayList<TQAThreadDetail> dataA =new ArrayList<>();
    HashMap<Integer,Object> dataD = new HashMap<>();
    
    public ArrayList<TQAThreadDetail> getDataA(){
    	return dataA;
    }

    /**
     * Example: data holds thread 5 updated at t1, and the batch holds thread 5 updated at a later
     * t2. After sorting, the list reads [5@t2, 5@t1], and the loop removes 5@t1.
     */
    private void setData(List<TQAThreadDetail> ndata){
        data.addAll(ndata);
        Collections.sort(data, this.sortByIdAndUpdate);
        // Entries with the same thread id are adjacent, newest first; keep only the newest one
        int id = 0;
        // A list of zero or one entries cannot contain duplicates.
        if (data.size() >= 2)
        {
            id = data.get(0).getQaThread().getMyid();
            for (int i = 1; i < data.size(); i ++)
            {
                int nid = data.get(i).getQaThread().getMyid();
                if(id == nid)
                {
                    data.remove(i);
                    // remove shifts the later elements left, so i steps back to look at the
                    // element that moved into this slot.
                    i --;
                }
                else
                    id = nid;
            }
        }
        dataQ.clear();
        dataA.clear();
        TQAThreadDetail qa;
        for (int i = 0; i < data.size(); i ++)
        {
            qa = data.get(i);
            // Status 3 has bit 1 set and goes to dataA; status 2 does not and goes to dataQ.
            if ((qa.getQaThread().getStatus() & TEACHER_REPLIED) == TEACHER_REPLIED)
            {
                dataA.add(qa);
            }
            else
            {
                dataQ.add(qa);
            }
        }
        // The final order is data and dataA newest first, and dataQ oldest first.
        Collections.sort(data, this.sortByUpdate);
        Collections.sort(dataA, this.sortByUpdate);
        Collections.sort(dataQ, this.sortByUpdateAsc);
    }
    
    private void sendData()
    {
        mContext.sendBroadcast(new Intent(ACTION_THREADDETAIL).putExtra("data", data));
        mContext.sendBroadcast(new Intent(ACTION_THREADDETAILQ).putExtra("data", dataQ));
        mContext.sendBroadcast(new Intent(ACTION_THREADDETAILA).putExtra("data", dataA));
    }
    
    private void sendDataD(int threadId)
    {
        // The thread id is part of the extra key so a receiver can pick out the thread it asked
        // for. The value is null if that thread was never cached.
        mContext.sendBroadcast(new Intent(ACTION_DETAIL).putExtra("data" + threadId, (ArrayList)dataD.get(threadId)));
    }
    
    public void getStudentByGroup (String token, final int groupId)
    {
        ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_GROUP_STUDENT, new Object[]{groupId, token}, new ExecutorCallback() {
            @Override
            public void success(Object result) {
                logger.debug(result);
                mContext.sendBroadcast(new Intent(ACTION_GROUP_STUDENT).putExtra("data", (ArrayList)result));
            }
            
            @Override
            public void error(Exception e) {
                logger.error(e);
            }
        }));
    }
    
    public void getQADetail(String token,final int threadId)
    {
        ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_QADETAIL, new Object[]{threadId, token}, new ExecutorCallback() {
            @Override
            public void success(Object result) {
                logger.debug(result);
                // A repeat fetch for the same thread replaces its cached detail before it is
                // broadcast.
                dataD.put(threadId, result);
                sendDataD(threadId);
            }
            
            @Override
            public void error(Exception e) {
                logger.error(e);
            }
        }));
    }
    
    public ArrayList<TQAThreadDetail> getQA (String token, boolean previous)
    {
        // The default start time is six months ago. With cached data, previous uses the oldest
        // update, which is last in the newest-first list, and otherwise the newest update, the
        // first entry. Each case sends its own fixed second argument.
        String time = TimeUtil.getDate6MonthAgoS();
        if(data != null && data.size() > 0 && previous)
            time = data.get(data.size() - 1).getQaThread().getUpdateAt();
        if (data != null && data.size() > 0 && !previous)
            time = data.get(0).getQaThread().getUpdateAt();
        
            ThriftService.getInstance().executor(DynamicClient.createExecutor(DynamicClient.METHOD_GET_THREADDETAIL, new Object[]{time, previous ? -50 : 9999, token}, new ExecutorCallback() {

            @Override
            public void success(Object result) {
                logger.debug(result);
                List<TQAThreadDetail> ndata = (List<TQAThreadDetail>) result;
                setData(ndata);
                sendData();
            }
            
            @Override
            public void error(Exception e) {
                logger.error(e);
                // Even when the call fails, the current cached lists are broadcast so receivers
                // still get a reply.
                sendData();
            }
        }));
        
        // The call runs asynchronously, so the list returned here is the live list with its old
        // contents, and setData changes it later.
        return data;
    }

    public void getDetailThumbnail (final String url)
    {
        new Thread(new Runnable() {
            
            @Override
            public void run() {
                // The first request returns a base location. info.plist is then fetched from that
                // location and parsed as JSON to get the thumbnail's name under /Resources/.
                String result = Http.getDataFromUrl(BriretixProp.getFile_server() + "/getFile.php?request=" + url + ".p403mp3" + "&forWeb=1");
                String infoplist = Http.getDataFromUrl(result + "/info.plist");
                try {
                    // The target file name is the current time in milliseconds under the app's
                    // P403 path, so each call writes a new file.
                    String file = App.getApplication().getPathP403() + System.currentTimeMillis();
                    String thumbnail = new JSONObject(infoplist).optString("thumbnail");
                    
                    Http.download(result + "/Resources/" + thumbnail, file);
                    mContext.sendBroadcast(new Intent(ACTION_THUMBNAIL).putExtra("data", file));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
