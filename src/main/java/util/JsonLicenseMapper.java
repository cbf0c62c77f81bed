package util;

import com.mikepenz.aboutlibraries.entity.License;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class JsonLicenseMapper extends Lambda implements Function2 {
   /**
    * Shared instance; 2 is the arity reported to Kotlin.
    */
   public static final JsonLicenseMapper LICENSE = new JsonLicenseMapper(2);

   @Override
   public final Object invoke(Object value, Object keyValue) {
      try {
         JSONObject json = (JSONObject)value;
         String key = (String)keyValue;
         Intrinsics.checkNotNullParameter(json, "$this$forEachObject");
         Intrinsics.checkNotNullParameter(key, "key");
         String name = json.getString("name");
         Intrinsics.checkNotNullExpressionValue(name, "getString(\"name\")");
         return new License(name, json.optString("url"), json.optString("year"), json.optString("spdxId"), json.optString("content"), key);
      } catch (Throwable thrown) {
         // Failures such as a JSONException for a missing name propagate unwrapped.
         throw rethrow(thrown);
      }
   }

   public JsonLicenseMapper(int arity) {
      super(arity);
   }

   // Lets the checked exceptions of org.json pass through undeclared.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
