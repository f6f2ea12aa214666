/*
 * Dialog that shows network choices in a grid. setData turns a JSON array of objects with name and
 * key into NetItem entries and looks up an icon resource named by each key. onCreateView hands
 * that list to an ItemAdapter. Item clicks go to NetItemClickListener and the close icon to
 * CloseClickListener.
 */
package com.zalrerex.sdk.frame;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.util.ResourceUtil;

public class NetworkChoiceFragment extends DialogFragment{
    private GridView gv;
    private WeakReference mContext;
    List list;
    ItemSelectListener listener;
    /**
     * Static, so every instance shares it; ItemAdapter compares it with each row position to
     * choose the background.
     */
    public static int selectItemPosition = 0;         //默认选中第一项

    public NetworkChoiceFragment(){
        this.mContext = new WeakReference(null);
        this.list = new ArrayList();
    }

    /**
     * Leaves list unset; setData creates the list on its first call.
     */
    public NetworkChoiceFragment(Context context){
        this.mContext = new WeakReference(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Falls back to the host activity when no context was given, as with the no-argument
        // constructor, or when it has been collected.
        Context context = (Context) mContext.get();
        if (context == null){
            context = getActivity();
        }
        View v = inflater.inflate(ResourceUtil.getLayoutId(context, "ht_network_choice"), container);
        gv = v.findViewById(ResourceUtil.getViewId(context, "grid_view"));
        ItemAdapter adapter = new ItemAdapter(context, list);
        gv.setAdapter(adapter);
        ImageView cancel = (ImageView) v.findViewById(ResourceUtil.getViewId(context, "close_iv"));
        cancel.setOnClickListener(new CloseClickListener(this));

        gv.setOnItemClickListener(new NetItemClickListener(this, adapter));
        return v;
    }

    public void setData(JSONArray array){
        if (array != null){
            // Reuses the existing list so an adapter already built on it sees the new items.
            if (list == null){
                list = new ArrayList();
            }else{
                list.clear();
            }

            int num = array.length();
            for (int i = 0; i < num; i++) {
                JSONObject obj = array.optJSONObject(i);

                // Entries that are not JSON objects are skipped; a missing name or key becomes an
                // empty string through optString.
                if (obj != null) {
                    NetItem item = new NetItem(obj.optString("name"), obj.optString("key"));
                    int id = ResourceUtil.getImageId(((Context) mContext.get()), obj.optString("key"));
                    if (id != 0){
                        item.setIconId(id);
                    }
                    list.add(item);
                }
            }
        }
    }

    public void setOnSelectedListener(ItemSelectListener listener){
        this.listener = listener;
    }
}
