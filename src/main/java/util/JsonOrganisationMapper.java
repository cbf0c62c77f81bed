/*
 * Kotlin one-argument functions, kept as two shared instances, that map a JSON object to a
 * Developer or a Funding entry. The variant set at construction picks which one. Funding needs
 * both platform and url, so getString throws if either is missing. The developer fields use
 * optString and default to empty strings. JsonPackageMapper passes these instances to
 * CursorUtil.forEachObject to map whole arrays.
 */
package util;

import com.mikepenz.aboutlibraries.entity.Developer;
import com.mikepenz.aboutlibraries.entity.Funding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class JsonOrganisationMapper extends Lambda implements Function1 {
   public static final JsonOrganisationMapper DEVELOPER;
   public static final JsonOrganisationMapper FUNDING;
   // 0 maps developer entries, any other value maps funding entries
   public final int variant;

   static {
      // Both instances report arity 1, matching invoke's single parameter.
      int arity = 1;
      DEVELOPER = new JsonOrganisationMapper(arity, 0);
      FUNDING = new JsonOrganisationMapper(arity, 1);
   }

   public JsonOrganisationMapper(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         int variant = this.variant;
         if (variant != 0) {
            JSONObject json = (JSONObject)value;
            Intrinsics.checkNotNullParameter(json, "$this$forEachObject");
            return new Funding(json.getString("platform"), json.getString("url"));
         } else {
            JSONObject json = (JSONObject)value;
            Intrinsics.checkNotNullParameter(json, "$this$forEachObject");
            String name = json.optString("name");
            String organisationUrl = json.optString("organisationUrl");
            return new Developer(name, organisationUrl);
         }
      } catch (Throwable thrown) {
         // A JSONException for a missing funding field leaves invoke unwrapped.
         throw rethrow(thrown);
      }
   }

   // Lets the checked exceptions of org.json pass through undeclared.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
