/*
 * Keeps one request observer that release() disposes of and then clears.
 */
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.http.BaseObserver;

public class BaseModel {
	protected BaseObserver observer;
	
	public void release(){
		if(observer != null){
			observer.dispose();
		}
		
		observer = null;
	}
}
