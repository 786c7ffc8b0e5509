package com.lornenex.tamarack.api;

import com.lornenex.tamarack.model.Login;
import com.lornenex.tamarack.model.LoginResponse;
import com.lornenex.tamarack.model.SingleCredentialSummaryResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * postLogin repeats the POST to "Auth" declared in AuthApi. getCredentialById needs a non-null id;
 * includeProfileInfo may be null, which leaves that parameter out.
 */
public interface CredentialsApi {
  /**
   * 
   * Get credential/contact info
   * @param id Identifies the Credential (required)
   * @param includeProfileInfo Include profile info (optional)
   * @return Single&lt;SingleCredentialSummaryResponse&gt;
   */
  @GET("v2/credentials/{id}")
  Single<SingleCredentialSummaryResponse> getCredentialById(
    @retrofit2.http.Path("id") Integer id, @retrofit2.http.Query(value = "includeProfileInfo") Boolean includeProfileInfo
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
