/*
 * Base activity that, inside onCreate, injects the subclass through a graph scoped by the
 * application with an ActivityModule, then binds its views with ButterKnife. Subclasses must set
 * their layout before calling super.onCreate, because binding happens there.
 */
package com.zalrerex.cloudlive.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zalrerex.cloudlive.TFApplication;
import com.zalrerex.cloudlive.di.ActivityModule;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

public class InjectBaseActivity extends BaseActivity {
    private ObjectGraph objectGraph;
    /**
     * 注入依赖关系
     */
    private void injectDependencies(){
        TFApplication application = (TFApplication) getApplication();
        //创建依赖关系生成对象
        List<Object> modules=new ArrayList<>();
        modules.add(new ActivityModule(InjectBaseActivity.this));

        objectGraph=application.createScopedGraph(modules);
        // Injects by this object's runtime class, so subclass fields are filled too.
        objectGraph.inject(InjectBaseActivity.this);
    }

    /**
     * 绑定views
     */
    private void bindViews(){
        //添加注解，Injected view
        ButterKnife.bind(InjectBaseActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注入依赖
        injectDependencies();
        //绑定views
        bindViews();
    }
}
