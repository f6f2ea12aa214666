package com.zalrerex.cloudlive;

import androidx.databinding.BindingBuildInfo;

/**
 * 触发DataBinding代码生成
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
