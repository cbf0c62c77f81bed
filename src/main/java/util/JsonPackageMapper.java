/*
 * Bundles several unrelated one-argument functions in one class. The variant chosen at
 * construction selects the body, and capture supplies the object that body works on. Variant 0
 * builds a Library from a library JSON object, resolving license ids through a captured map and
 * delegating developer and funding arrays to JsonOrganisationMapper. Variants 2 to 4 ignore the
 * throwable passed in and signal their captured object. Variant 5 and the default pull a regex
 * group or a substring.
 */
package util;

import collections.BaseCollection;
import collections.CollectionHelpers;
import collections.CollectionUtils;
import collections.EmptyList;
import collections.SearchFlow;

import app.dao.PostDaoImpl;

import entity.Library;
import entity.License;
import entity.Organization;
import entity.Scm;

import functions.UnaryFunction;

import internal.LambdaBase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;

import kotlinx.coroutines.flow.O_2;

import org.json.JSONArray;
import org.json.JSONObject;

import ranges.IndexRange;

import runtime.CompletionHandle;

import stdlib.Unit;

import app.booru.support.CursorUtil;

import text.RegexGroup;
import text.RegexGroups;
import text.RegexMatch;
import text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class JsonPackageMapper extends LambdaBase implements UnaryFunction {
   // Selects which of the bundled functions this instance performs.
   public final int variant;
   /**
    * Its expected type depends on variant: a LinkedHashMap of licenses for 0, a BaseCollection for
    * 1, PostDaoImpl for 2, CompletionHandle for 3, g_2 for 4, RegexGroups for 5 and a String
    * otherwise. A mismatch fails with ClassCastException.
    */
   public final Object capture;

   public JsonPackageMapper(int variant, Object capture) {
      super(1);
      this.variant = variant;
      this.capture = capture;
   }

   @Override
   public final Object invoke(Object value) {
      try {
         switch(this.variant) {
         case 0: {
            JSONObject json = (JSONObject)value;
            Intrinsics.checkNotNullParameter(json, "$this$forEachObject");
            JSONArray licenseIds = json.optJSONArray("licenses");
            Iterable foundLicenses;
            // A missing licenses array yields an empty set rather than an error.
            if (licenseIds == null) {
               foundLicenses = EmptyList.INSTANCE;
            } else {
               ArrayList mapped = new ArrayList();
               int length = licenseIds.length();

               for(int index = 0; index < length; ++index) {
                  String licenseId = licenseIds.getString(index);
                  Intrinsics.checkNotNullExpressionValue(licenseId, "getString(il)");
                  // An id absent from the map adds null, which the next loop filters out, so
                  // unknown ids are dropped.
                  mapped.add((License)((LinkedHashMap)this.capture).get(licenseId));
               }

               foundLicenses = mapped;
            }

            ArrayList knownLicenses = new ArrayList();

            for(License license : (Iterable<License>)foundLicenses) {
               if (license == null) {
                  continue;
               }
               knownLicenses.add(license);
            }

            // The list is a collection, so its own size sizes the set and the default of 12 is not
            // used. Duplicates collapse in the HashSet, so a license listed twice appears once.
            int capacity = SearchFlow.mapCapacity(CollectionHelpers.collectionSizeOrDefault(knownLicenses, 12));
            HashSet licenses = new HashSet(capacity);
            CollectionUtils.toCollection(knownLicenses, licenses);
            List developers = CursorUtil.forEachObject(json.optJSONArray("developers"), JsonOrganisationMapper.DEVELOPER);
            JSONObject organizationJson = json.optJSONObject("organization");
            Scm scm = null;
            Organization organization;
            // An organization object must carry a name, or getString throws; url defaults to
            // empty.
            if (organizationJson == null) {
               organization = null;
            } else {
               organization = new Organization(organizationJson.getString("name"), organizationJson.optString("url"));
            }

            // An scm object is optional, and each of its three fields defaults to empty.
            JSONObject scmJson = json.optJSONObject("scm");
            if (scmJson != null) {
               scm = new Scm(scmJson.optString("connection"), scmJson.optString("developerConnection"), scmJson.optString("url"));
            }

            Set funding = CollectionUtils.toSet(CursorUtil.forEachObject(json.optJSONArray("funding"), JsonOrganisationMapper.FUNDING));
            // Only uniqueId and name are required here; every other string field becomes empty
            // when missing.
            return new Library(json.getString("uniqueId"), json.optString("artifactVersion"), json.getString("name"), json.optString("description"), json.optString("website"), developers, organization, scm, licenses, funding, json.optString("tag"));
         }
         case 1:
            // The check uses identity, so the collection itself prints as a placeholder and a
            // collection that contains itself cannot recurse forever when turned into a string.
            return value == (BaseCollection)this.capture ? "(this Collection)" : String.valueOf(value);
         case 2: {
            // The throwable is unused; this branch only notifies the captured storage.
            Throwable error = (Throwable)value;
            ((O_2)((PostDaoImpl)this.capture).storage).j(null);
            return Unit.INSTANCE;
         }
         case 3: {
            Throwable error = (Throwable)value;
            ((CompletionHandle)this.capture).deferred.complete(null);
            return Unit.INSTANCE;
         }
         case 4: {
            Throwable error = (Throwable)value;
            ((kotlinx.coroutines.sync.g_2)this.capture).b();
            return Unit.INSTANCE;
         }
         case 5: {
            int groupIndex = ((Number)value).intValue();
            RegexMatch match = ((RegexGroups)this.capture).result;
            Matcher matcher = match.matcher;
            // Matcher returns -1 for start and end of a group that did not take part in the match.
            // For example, pattern (a)|(b) on "b" gives group 1 a start of -1, which yields null
            // below.
            IndexRange range = com.bumptech.glide.f_2.b0(matcher.start(groupIndex), matcher.end(groupIndex));
            RegexGroup group;
            if (range.start >= 0) {
               String groupText = match.matcher.group(groupIndex);
               Intrinsics.checkNotNullExpressionValue(groupText, "group(...)");
               group = new RegexGroup(groupText, range);
            } else {
               group = null;
            }

            return group;
         }
         default: {
            IndexRange range = (IndexRange)value;
            Intrinsics.checkNotNullParameter(range, "it");
            // Cuts the captured string to the given range.
            return StringUtils.substring((String)this.capture, range);
         }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Lets the checked exceptions of org.json pass through undeclared.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
