package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.Login;
import com.lornenex.tamarack.model.LoginResponse;
import com.lornenex.tamarack.model.Logout;
import com.lornenex.tamarack.model.LogoutResponse;

import io.reactivex.Single;

import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The paths "Auth" and "Auth/Logout" carry no version prefix and are resolved against the base
 * URL. CredentialsApi declares the same login call, so the two should stay in step.
 */
public interface AuthApi {
  /**
   * 
   * Log out
   * @param body Authentication parameters (required)
   * @return Single&lt;LogoutResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("Auth/Logout")
  Single<LogoutResponse> postLogOut(
    @retrofit2.http.Body Logout body
  );

  /**
   * 
   * Login using credentials
   * @param body Authentication parameters (required)
   * @return Single&lt;LoginResponse&gt;
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("Auth")
  Single<LoginResponse> postLogin(
    @retrofit2.http.Body Login body
  );

}
