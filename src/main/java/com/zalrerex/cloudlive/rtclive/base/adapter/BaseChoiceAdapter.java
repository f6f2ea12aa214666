/*
 * Adapter base that records selected item positions as clicks arrive, in either single or multiple
 * choice mode.
 */
package com.zalrerex.cloudlive.rtclive.base.adapter;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseChoiceAdapter<T> extends BaseDatabindingAdapter<T> {
  protected List<Integer> selectedList = new ArrayList<>();
  /** 是否多选 */
  protected boolean multiChoice;
  /** 是否可以取消选择 */
  protected boolean isSelectcancle = true;

  @Override
  protected void itemClick(ViewDataBinding binding, T data, int postion) {
    super.itemClick(binding, data, postion);
    // In single mode with {2}: clicking 2 removes it if cancelling is allowed, otherwise the list
    // is cleared and 2 is added back; clicking 5 gives {5}.
    if (isSelectcancle && selectedList.contains(postion)) {
      // Integer.valueOf makes remove drop the element equal to the position, not the element at
      // that index.
      selectedList.remove(Integer.valueOf(postion));
    } else {
      if (!multiChoice) selectedList.clear();
      selectedList.add(postion);
    }
  }

  public void setSelectCancel(boolean cancancle) {
    isSelectcancle = cancancle;
  }

  public List<Integer> getSelectedList() {
    return selectedList;
  }

  public void clearSelectedList(){
    selectedList.clear();
    notifyDataSetChanged();
  }
}
