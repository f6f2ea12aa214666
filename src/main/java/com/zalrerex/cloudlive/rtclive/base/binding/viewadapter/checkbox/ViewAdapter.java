/*
 * Data-binding adapter that lets layouts bind a checkbox's onCheckedChangedCommand attribute to a
 * command receiving the new checked state.
 */
package com.zalrerex.cloudlive.rtclive.base.binding.viewadapter.checkbox;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;

import com.zalrerex.cloudlive.rtclive.base.binding.command.BindingCommand;

public class ViewAdapter {
    @BindingAdapter(value = {"onCheckedChangedCommand"},requireAll = false)
    public static void setCheckedChanged(final CheckBox checkBox, final BindingCommand<Boolean> bindingCommand){
        // Replaces any earlier listener on the checkbox. Each change of checked state, including
        // one made from code, passes isChecked to the command's consumer overload.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bindingCommand.execute(isChecked);
            }
        });
    }
}
