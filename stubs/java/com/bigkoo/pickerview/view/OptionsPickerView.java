/* Stand-in for PickerView's OptionsPickerView: a dialog with up to three linked wheels
 * (NumberPickers; the second and third follow the one before) and 取消 / 确定 buttons; 确定 reports
 * the chosen indexes to the listener. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
    }

    public void show() {
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView title = new TextView(context);
        title.setText(options.title);
        title.setGravity(Gravity.CENTER);
        Button ok = new Button(context);
        ok.setText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = newWheel(wheels);
        wheel2 = newWheel(wheels);
        wheel3 = newWheel(wheels);
        root.addView(wheels);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillFrom2();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel3, column3());
            }
        });
        fill(wheel1, items1);
        fillFrom2();
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);

        // This stub shows the picker as a Dialog at the bottom of the window, while PickerView by
        // default adds its view to the activity's decor view unless it is asked to be a dialog.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.listener != null) {
                    options.listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
                }
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        }
        dialog.show();
    }

    private NumberPicker newWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // This stub gives every entry the centre colour, while PickerView uses it only for the
        // selected entry and a separate colour for the others.
        wheel.setTextColor(options.textColorCenter);
        wheel.setTextSize(options.contentTextSize * options.context.getResources().getDisplayMetrics().scaledDensity);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fillFrom2() {
        fill(wheel2, items2 == null || wheel1.getValue() >= items2.size() ? null : items2.get(wheel1.getValue()));
        fill(wheel3, column3());
    }

    private List<T> column3() {
        if (items3 == null || wheel1.getValue() >= items3.size()) {
            return null;
        }
        List<List<T>> byCity = items3.get(wheel1.getValue());
        return byCity == null || wheel2.getValue() >= byCity.size() ? null : byCity.get(wheel2.getValue());
    }

    // an empty column keeps one blank entry at index 0
    private void fill(NumberPicker wheel, List<T> items) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, n)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }
}
