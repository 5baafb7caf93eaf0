/*
 * Delivers named messages to observers in process: addObserver files an observer under a name in
 * observerMap, postNotification calls onReceive on each observer filed under that name with the
 * given content, and removeObserver takes one entry off again. Callbacks run synchronously on the
 * posting thread, in the order the observers were added. defaultCenter() hands out one shared
 * instance, though the constructor is public, so separate centers with their own maps can also
 * exist.
 */
package com.galtavel.hhbshop.arm_lib.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationCenter {
    // 消息管理类
    // 单例模式
    public static NotificationCenter defaultCenter;
    /**
     * Creates the shared center on the first call and returns that same object on every later
     * call.
     */
    public static NotificationCenter defaultCenter() {
        if (defaultCenter == null) {
            defaultCenter = new NotificationCenter();
        }
        return defaultCenter;
    }

    // 消息名到观察者列表的映射，同一个消息可以被不同的观察者同时监听
    public Map<String, List<NotificationCenterObserver>> observerMap;

    public NotificationCenter() {
        observerMap = new HashMap<>();
    }

    // 观察者注册消息
    public void addObserver(NotificationCenterObserver observer, String name) {
        // The same observer added twice under one name gets two entries, so each post reaches it
        // twice.
        if (observerMap.containsKey(name)) {
            observerMap.get(name).add(observer);
        } else {
            List<NotificationCenterObserver> observers = new ArrayList<>();
            observers.add(observer);
            observerMap.put(name, observers);
        }
    }

    // 发送消息
    public void postNotification(String name, Object content) {
        // A name nobody registered is ignored, so posting it does nothing.
        if (observerMap.containsKey(name)) {
            List<NotificationCenterObserver> observers = new ArrayList<>(observerMap.get(name));
            // A copy is walked, so an observer added or removed during a callback changes only
            // later posts.
            for (int i = 0; i < observers.size(); i++) {
                observers.get(i).onReceive(name, content);
            }
        }
    }

    // 观察者释放消息
    public void removeObserver(NotificationCenterObserver observer, String name) {
            // For an unknown name, get returns null and remove throws, which the catch swallows,
            // so the call does nothing; remove drops only the first matching entry, and an emptied
            // list stays in the map.
            List<NotificationCenterObserver> observers = observerMap.get(name);
            try {
                observers.remove(observer);
            } catch (Exception e) {

            }
    }

    // 观察者接口，用来回调消息接收
    public interface NotificationCenterObserver {
        void onReceive(String name, Object content);
    }
}
