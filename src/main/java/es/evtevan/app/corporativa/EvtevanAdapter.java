package es.evtevan.app.corporativa;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EvtevanAdapter {
  Retrofit retrofit;

  /**
   * Each call builds a new Gson and Retrofit and replaces the stored field.
   */
  public Retrofit getAdapter() {
    // Lenient gson to accept malformed server JSON
    Gson gson = new GsonBuilder()
        .setLenient()
        .create();
    // Add the Gson converter to handle the result and create system adapter
    retrofit = new Retrofit.Builder()
        .baseUrl(Constants.BASE_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();

    return retrofit;
  }
}
