/*
 * Lazily created singleton that reaches volume information through reflection on a system service
 * obtained from SdkManager's context. The constructor resolves the service and two of its methods
 * by name. hasMountedRemovableVolume then lists the volumes and reports whether any removable one
 * is in a resolved state. If the context or any reflective lookup is missing at construction, the
 * fields stay null and the check always returns false for the life of the instance.
 */
package com.bytedance.sdk.openadsdk.proxy.util;

import android.content.Context;

import static com.app.resources.text.StringDecoder.resolve;
import com.bytedance.sdk.openadsdk.core.SdkManager;

import java.lang.reflect.Method;

public class StorageHelper {
    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built instance.
     */
    private static volatile StorageHelper instance;

    //Context全局对象
    private Context appContext = null;
    //获取系统服务
    private Object storageManager = null;
    /**
     * Looked up once: one method returns the volume array and the other takes a path and returns
     * that volume's state.
     */
    private Method volumeListMethod = null;
    private Method volumeStateMethod = null;

    /**
     * If the service is null, getClass throws NullPointerException, which the catch absorbs and
     * both methods stay null.
     */
    private StorageHelper() {
        appContext = SdkManager.getContext();
        if (appContext != null) {
            storageManager = appContext.getSystemService(resolve(""));
            try {
                volumeListMethod = storageManager.getClass().getMethod(resolve(""));
                volumeStateMethod = storageManager.getClass().getMethod(resolve(""), String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static StorageHelper getInstance() {
        if (instance == null) {
            synchronized (StorageHelper.class) {
                if (instance == null) {
                    instance = new StorageHelper();
                }
            }
        }
        return instance;
    }

    /**
     * getPath and isRemovable are taken from the first element's class and applied to every
     * element. It returns true at the first removable volume whose state equals the resolved
     * value. Any reflective failure, or a null state hitting equals, ends in the catch and returns
     * false.
     */
    public boolean hasMountedRemovableVolume() {
        try {
            if (storageManager != null && volumeListMethod != null && volumeStateMethod != null) {
                Object[] invokes = (Object[]) volumeListMethod.invoke(storageManager);
                if (invokes != null && invokes.length != 0) {
                    //遍历
                    Method getPath = invokes[0].getClass().getMethod(resolve(""));
                    Method isRemovable = invokes[0].getClass().getMethod(resolve(""));
                    if (getPath != null && isRemovable != null) {
                        for (Object invoke : invokes) {
                            boolean removable = (boolean) isRemovable.invoke(invoke);
                            if(removable){
                                String path = (String) getPath.invoke(invoke);
                                Object state = volumeStateMethod.invoke(storageManager, path);
                                if (state.equals(resolve(""))) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return false;
    }

}
