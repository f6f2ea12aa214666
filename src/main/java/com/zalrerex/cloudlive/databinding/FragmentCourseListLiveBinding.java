/*
 * Abstract binding for fragment_course_list_live that exposes no view fields, only static
 * factories. Every path ends in inflateInternal or bind with this layout's id, and the overloads
 * without a component supply DataBindingUtil's default one.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrerex.cloudlive.R;

/**
 * Data-binding class for fragment_course_list_live (the course list of live courses); its views have no ids that a caller looks up.
 */
public abstract class FragmentCourseListLiveBinding extends ViewDataBinding {

    /**
     * _localFieldCount sizes the observable-field slots; the implementation passes 0.
     */
    protected FragmentCourseListLiveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCourseListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCourseListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCourseListLiveBinding>inflateInternal(inflater, R.layout.fragment_course_list_live, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCourseListLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout_ attributes on the layout's root are not applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseListLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseListLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout's id and narrows it to this type.
        return (FragmentCourseListLiveBinding) bind(component, view, R.layout.fragment_course_list_live);
    }
}
