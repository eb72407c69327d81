/*
 * Retrofit interface for the portal's JSON web services: login, password reset and mail reset as
 * form-encoded POSTs that all send the "cif" field, plus a GET for the carousel links. Each method
 * returns a Call that runs only when executed or enqueued. Paths start with "/", so Retrofit
 * resolves them from the host root of the base URL.
 */
package es.evtevan.app.corporativa;

import com.google.gson.JsonElement;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface EvtevanService {

  /**
   * The response body is converted to User by the Gson converter set on the Retrofit instance.
   */
  @Headers("Accept: application/json")
  @FormUrlEncoded
  @POST("/api/jsonws/middleware-portlet.usuario/login")
  Call<User> loginUser(
      @Field("cif") String cif,
      @Field("pass") String pass
  );

  /**
   * Returns the raw JsonElement, so the caller reads the reply itself.
   */
  @Headers("Accept: application/json")
  @FormUrlEncoded
  @POST("/api/jsonws/middleware-portlet.usuario/reiniciar-password")
  Call<JsonElement> forgotPass(
      @Field("cif") String cif,
      @Field("email") String mail
  );

  @Headers("Accept: application/json")
  @FormUrlEncoded
  @POST("/api/jsonws/middleware-portlet.usuario/reiniciar-mail")
  Call<JsonElement> forgotMail(
      @Field("cif") String cif,
      @Field("digTel") String digTel,
      @Field("digCue") String digCue,
      @Field("newMail") String newMail
  );

  /**
   * The two string literals join into one constant path.
   */
  @GET("/api/jsonws/middleware-portlet.contenido/get-journal-article/url-site/area-clientes/" +
      "url-title/carrusel-de-enlaces-externos")
  Call<RestResponse<List<Element>>> getLinks();
}
