/*
 * Requests a room's initial commands over HTTP and unpacks the JSON reply into separate command
 * strings. Both getCommand overloads use the same steps. On code 0 the data array goes through
 * filterCommands to thin out repeated 301 commands. Each remaining entry is then either expanded
 * into the strings of its d array, when its t is 31, or passed on unchanged. The listener overload
 * emits commands one at a time, while the callback overload collects a whole page into a
 * LocalCommandInfo.
 */
package com.zalrerex.sdk.model;

import android.text.TextUtils;

import com.zalrerex.sdk.event.ErrorEvent;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.presenter.LocalCommandInfo;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCommandModel {
	
	/**
	 * Matching is a plain substring test on each raw string. Non-matching commands keep their
	 * place, and so does the first match. If more commands match, only the last of them is
	 * appended at the end. Example: ["a","T1","b","T2","T3"] with type "T" gives
	 * ["a","T1","b","T3"]. A null array counts as empty, and an empty type returns the input
	 * unchanged.
	 */
	final JSONArray filterCommands(JSONArray commands, String type) {
		if(commands == null) 
			commands = new JSONArray();
		
		if(TextUtils.isEmpty(type))
			return commands;
		
		JSONArray resultArray = new JSONArray();
		int lastIndex = -1;
		int firstIndex = -1;
		for(int i = 0; i < commands.length(); i++) {
			String command = commands.optString(i);
			//指令type类型匹配
			if(command.contains(type)) {
				if(firstIndex == -1) {
					//捕获到第一条指令的下标
					resultArray.put(command);
					firstIndex = i;
				} else {
					//捕获最后一条指令的下标
					lastIndex = i;
				}
			} else {
				resultArray.put(command);
			}
		}
		
		// lastIndex stays -1 when only one command matched, so nothing is appended in that case.
		if(lastIndex != firstIndex && lastIndex != -1) {
			//符合type的指令不止一条，保存最后一个
			resultArray.put(commands.optString(lastIndex));
		}
		
		return resultArray;
	}

	/**
	 * 获取初始化指令
	 * @param token 认证字符串
	 * @param time  时间戳
	 */
	public void getCommand(String token, int time, final GetCommandListener listener) {
		HttpRequests.getCommand2(token, time, new BaseObserver<ResponseBody>() {
			@Override
			public void onError(Throwable e) {
				if(listener != null) {
					listener.getCommandError(10006, e.getMessage());
				}

				ErrorEvent.sendError(10006, e.getMessage());
			}

			@Override
			public void onNext(ResponseBody value) {
				try {
					String dataString = value.string();

					JSONObject jsonObject = new JSONObject(dataString);

					// A non-zero code delivers nothing to the listener and raises no error.
					if(jsonObject.optInt("code") == 0) {
						// The filter string matches raw text containing "t":"301" with 301 quoted.
						// A missing data array becomes an empty one inside filterCommands.
						JSONArray commandsArray = jsonObject.optJSONArray("data");
						//获取最新的301指令
						JSONArray commandArray = filterCommands(commandsArray ,"\"t\":\"301\"");

						for(int i = 0; i < commandArray.length(); i++) {
							String command = commandArray.optString(i);
							JSONObject objectCommand = new JSONObject(command);
							
							// optInt also turns a numeric string such as "31" into 31, so t may
							// arrive as either a number or a string.
							if(objectCommand.optInt("t") == 31) {
								JSONArray tempArray = objectCommand.optJSONArray("d");
								if(tempArray == null) {
									//服务器发送过来的类似“d”:"[\"###\",\"123\"]"指令需要特殊处理
									String tempCommand = objectCommand.optString("d", "");
									if(TextUtils.isEmpty(tempCommand))
										continue;
									// When d holds the array as JSON text rather than as an array,
									// that text is parsed here; an empty d skips the command.
									tempArray = new JSONArray(tempCommand);
								}
								for(int j = 0; j < tempArray.length(); j++) {
									if(listener != null) {
										listener.getCommandSuccess(tempArray.optString(j));
									}
								}
							} else {
								if(listener != null) {
									listener.getCommandSuccess(command);
								}
							}
						}
					}
				} catch (Exception e) {
					// A failure stops handling of the remaining commands. Commands already passed
					// to the listener stay delivered.
					e.printStackTrace();
					if(listener != null) {
						listener.getCommandError(10007, e.getMessage());
					}

					ErrorEvent.sendError(10007, e.getMessage());
				}
			}
		});
	}
	
	/**
	 * Loads one page of the room's commands and hands them over together as a LocalCommandInfo,
	 * in the same order and with the same filtering (latest 301 only, type 31 batches split) as
	 * the listener variant. onStart comes first and onComplete last; errors go to onError and, as
	 * there, to ErrorEvent. A code other than 0 delivers an empty page.
	 */
	public void getCommand(String token, final int pageNo, final OnLoadLocalCommandCallback callback) {
		if(callback != null) {
			callback.onStart();
		}
		HttpRequests.getCommand2(token, pageNo, new BaseObserver<ResponseBody>() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if(callback != null) {
					callback.onError(e.getMessage());
					// A stream that ends in onError does not also call onComplete, so it is called
					// here to keep onStart matched.
					callback.onComplete();
				}
				ErrorEvent.sendError(10006, e.getMessage());
			}

			@Override
			public void onNext(ResponseBody value) {
				// Built before parsing, so a non-zero code still yields an empty page labelled
				// with pageNo.
				LocalCommandInfo info = new LocalCommandInfo(pageNo);
				try {
					JSONObject jsonObject = new JSONObject(value.string());
					if(jsonObject.optInt("code") == 0) {
						JSONArray commandArray = filterCommands(jsonObject.optJSONArray("data"), "\"t\":\"301\"");
						for(int i = 0; i < commandArray.length(); i++) {
							String command = commandArray.optString(i);
							JSONObject objectCommand = new JSONObject(command);
							if(objectCommand.optInt("t") == 31) {
								JSONArray tempArray = objectCommand.optJSONArray("d");
								if(tempArray == null) {
									String tempCommand = objectCommand.optString("d", "");
									if(TextUtils.isEmpty(tempCommand))
										continue;
									tempArray = new JSONArray(tempCommand);
								}
								for(int j = 0; j < tempArray.length(); j++) {
									info.addCommand(tempArray.optString(j));
								}
							} else {
								info.addCommand(command);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					if(callback != null) {
						callback.onError(e.getMessage());
					}
					ErrorEvent.sendError(10007, e.getMessage());
					// Skips onSuccess after a parse error. onComplete still comes through the
					// override below when the request finishes.
					return;
				}
				if(callback != null) {
					callback.onSuccess(info);
				}
			}

			@Override
			public void onComplete() {
				super.onComplete();
				if(callback != null) {
					callback.onComplete();
				}
			}
		});
	}
	
	/**
	 * Receives commands one string at a time from the listener overload, and errors with their
	 * code.
	 */
	public interface GetCommandListener {
		void getCommandSuccess(String command);
		void getCommandError(int code, String msg);
	}

	/**
	 * Result of loading one page of commands with getCommand(String, int, OnLoadLocalCommandCallback).
	 */
	public interface OnLoadLocalCommandCallback {
		void onStart();
		void onSuccess(LocalCommandInfo localCommandInfo);
		void onError(String message);
		void onComplete();
	}

}
