/* Stand-in for longsh OptionCenterDialog: a centred dialog listing options; a tap reports the
 * chosen index to the item click listener set on it. */
package com.longsh.optionframelibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class OptionCenterDialog {
    private Dialog dialog;
    private AdapterView.OnItemClickListener itemClickListener;

    public void show(Context context, ArrayList<String> options) {
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(list);
        dialog.show();
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
