package com.lornenex.walnut.api;

import com.lornenex.walnut.model.AuthTokenRequest;
import com.lornenex.walnut.model.AuthTokenResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * authPostToken sends the request as a JSON body produced by the Retrofit converter.
 * authGetTokenInfo returns the token metadata as a flat map of strings.
 */
public interface AuthApi {


/**
*
 * GET&#35;39;s token metadata.
 * @return Single of Map&lt;String, String&gt;
 */
  @GET(value ="api/v1/auth" )
  Single<Map<String, String>> authGetTokenInfo(
 );

  
/**
*
 * Requests an authentication token.
 * @param authTokenRequest Authentication token request. (required)
 * @return Single of AuthTokenResponse
 */
  @Headers(value ={        "Content-Type:application/json",})
  @POST(value ="api/v1/auth" )
  Single<AuthTokenResponse> authPostToken( @Body AuthTokenRequest authTokenRequest
 );

  
}
