package platform;

import features.ApiFeature;

public abstract class TelemetryFeatures {

  public static final ApiFeature clientTelemetryFeature =
      new ApiFeature("CLIENT_TELEMETRY");
  public static final ApiFeature[] features = { clientTelemetryFeature };

}
