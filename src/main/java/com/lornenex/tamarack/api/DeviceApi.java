package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.RegisterDeviceModel;
import com.lornenex.tamarack.model.RegisterDeviceRequest;
import com.lornenex.tamarack.model.UnRegisterDeviceRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Both calls POST a JSON body to unversioned device paths. unRegisterDevice returns a Completable,
 * so the response body is ignored and only success or a non-2xx error is signalled.
 */
public interface DeviceApi {
  /**
   * 
   * Registers a device
   * @param body Register Device Request.  (required)
   * @return Single&lt;RegisterDeviceModel&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("devices/register")
  Single<RegisterDeviceModel> registerDevice(
    @retrofit2.http.Body RegisterDeviceRequest body
  );

  /**
   * 
   * Unregisters a device
   * @param body Unregister Device Request.  (required)
   * @return Completable
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("devices/unregister")
  Completable unRegisterDevice(
    @retrofit2.http.Body UnRegisterDeviceRequest body
  );

}
