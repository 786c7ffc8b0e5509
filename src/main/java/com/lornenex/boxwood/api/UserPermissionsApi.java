/*
 * Declares one Retrofit GET that fetches the user permissions list, each entry a resource with its
 * actions, through an RxJava Single.
 */
package com.lornenex.boxwood.api;

import com.lornenex.boxwood.model.PermissionViewModel;

import java.util.List;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface UserPermissionsApi {
  @GET("api/v1/userPermissions")
  Single<List<PermissionViewModel>> getUserPermissions();
}
