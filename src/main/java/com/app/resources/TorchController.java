package com.app.resources;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class TorchController {

    private static Camera camera;

    public static void turnOff(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            CameraManager cameraManager = (CameraManager) context.getSystemService(StringDecoder.resolve(""));
            try {
                cameraManager.setTorchMode(StringDecoder.resolve(""), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (camera == null) {
                    return;
                }
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void turnOn(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            CameraManager cameraManager = (CameraManager) context.getSystemService(StringDecoder.resolve(""));
            try {
                cameraManager.setTorchMode(StringDecoder.resolve(""), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                camera = openCamera(context);
                if (camera == null) {
                    return;
                }
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(StringDecoder.resolve(""));
                camera.setParameters(parameters);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static Camera openCamera(Context context) {
        FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
        if (features != null && features.length != 0) {
            for (FeatureInfo feature : features) {
                if (StringDecoder.resolve("").equals(feature.name)) {
                    return Camera.open();
                }
            }
        }
        return null;
    }
}
