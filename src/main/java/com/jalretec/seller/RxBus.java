/*
 * Process-wide publish/subscribe bus keyed by any object, by default a class name. Each register
 * call adds a new PublishSubject under its key and returns it; post pushes the event to every
 * subject under the key, and unregister drops the given one, removing the key once none remain.
 * Subjects see only events posted after they were created.
 */
package com.jalretec.seller;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus {

    private RxBus() {
    }

    private static class Holder {
        /**
         * The holder class defers creating the instance until getInstance first runs.
         */
        private static RxBus instance = new RxBus();
    }

    public static RxBus getInstance() {
        return RxBus.Holder.instance;
    }

    private ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    /**
     * 发布事件
     */
    public void post(Object o) {
        // Keyed by the runtime class, so a subclass instance reaches only subscribers registered
        // for that exact subclass.
        post(o.getClass().getName(), o);
    }

    public void post(Object key, Object o) {
        List<Subject> subjectList = subjectMapper.get(key);
        // Not synchronized; the copy-on-write list lets it iterate while another thread registers
        // or unregisters.
        if (subjectList != null && !subjectList.isEmpty()) {
            for (Subject subject : subjectList) {
                subject.onNext(o);
            }
        }
    }

    /**
     * 注册事件
     */
    public <T> Observable<T> register(Class<T> tClass) {
        return register(tClass.getName());
    }

    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList == null) {
            subjectList = new CopyOnWriteArrayList<>();
            subjectMapper.put(tag, subjectList);
        }
        Subject subject = PublishSubject.create();
        subjectList.add(subject);
        return (Observable<T>) subject;
    }

    /**
     * 解除注册，防止内存泄漏
     */
    public <T> void unregister(Class<T> tClass, Observable observable) {
        unregister(tClass.getName(), observable);
    }

    /**
     * 解除注册，防止内存泄漏
     */
    public synchronized void unregister(Object tag, Observable observable) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if (subjectList != null) {
            // Removal matches the Observable that register returned, which is the subject itself.
            subjectList.remove(observable);
            if (subjectList.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }
}
