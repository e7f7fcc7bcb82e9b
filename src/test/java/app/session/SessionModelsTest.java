/*
 * Checks the session builders and JsonUtils through their public results. Each builder test builds
 * an object once and reads it back through the spec interfaces, while the JsonUtils tests cover
 * parsing longs, spotting the patch MIME type under FeatureSwitches, and copying and merging JSON
 * objects.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.setting.FeatureSwitches;
import app.json.util.JsonUtils;
import app.session.model.RequestConfig;
import app.session.model.SessionConfig;
import app.session.model.SessionRecord;
import app.session.spec.RecordInfo;
import app.session.spec.RequestInfo;
import app.session.spec.SessionInfo;

@RunWith(RobolectricTestRunner.class)
public class SessionModelsTest {

    @Test
    public void recordBuilderBuildsRecordInfo() {
        SessionRecord record = new SessionRecord.SessionRecordBuilder()
                .withTag("t").withVisible(false).withGroup("application/ttpatch").build();
        assertEquals("t", record.getLabel());
        assertFalse(record.isSticky());
        assertFalse(record.isVisible());
        // The builder's withTag comes back as getLabel, and getTag stays null until withTag is
        // called on the record itself.
        assertNull(record.getTag());
        assertEquals(2, record.getLevel());
        assertEquals(1, record.getVersion());
        RecordInfo info = record.withTag("x");
        // withTag on a record changes it in place and returns the same object.
        assertSame(record, info);
        assertEquals("x", info.getTag());
        assertEquals("t", info.getLabel());
        assertEquals(3, record.setVersion(3).getVersion());
        // The ttpatch group makes a record patch-eligible; a zip group does not, and that record
        // is visible without any withVisible call.
        assertTrue(info.isPatchEligible());
        SessionRecord plain = new SessionRecord.SessionRecordBuilder().withGroup("application/zip").build();
        assertFalse(plain.isPatchEligible());
        assertFalse(plain.isSticky());
        assertTrue(plain.isVisible());
    }

    @Test
    public void requestBuilderBuildsRequestInfoWithChangeableLabelAndTimeout() {
        RequestInfo info = new RequestConfig.RequestConfigBuilder()
                .withUrl("https://example.org").withLabel("a").withTimeout(5).build();
        info.setLabel("b");
        info.setTimeout(9);
        assertEquals("https://example.org", info.getUrl());
        assertEquals("b", info.getLabel());
        assertEquals(9, info.getTimeout());
        assertTrue(info.isSecure());
    }

    @Test
    public void sessionBuilderBuildsSessionInfo() {
        SessionInfo info = new SessionConfig.SessionConfigBuilder().withActive(false).build();
        assertTrue(info.isAutoStart());
        // The built session still reports active after withActive(false); only
        // withAutoStart(false) turns auto start off.
        assertTrue(info.isActive());
        assertFalse(new SessionConfig.SessionConfigBuilder().withAutoStart(false).build().isAutoStart());
    }

    @Test
    public void jsonUtilsParsesChecksCopiesAndMerges() throws JSONException {
        JSONObject json = new JSONObject("{\"n\":\"42\",\"a\":1}");
        // A numeric string parses, so "42" gives 42L; switches obtained from null settings still
        // treat ttpatch as an APK patch type.
        assertEquals(42L, JsonUtils.parseLong(json, "n"));
        assertTrue(JsonUtils.isApkPatchMime(FeatureSwitches.obtain(null), "application/ttpatch"));
        JSONObject dest = new JSONObject("{\"a\":0,\"b\":2}");
        // copyInto writes each source key into dest, overwriting a, adding n and keeping b, and
        // returns dest itself.
        assertSame(dest, JsonUtils.copyInto(json, dest));
        assertEquals(1, dest.getInt("a"));
        assertEquals(2, dest.getInt("b"));
        assertEquals("42", dest.getString("n"));
        JSONObject copy = JsonUtils.copyOf(json);
        copy.put("c", 3);
        assertFalse(json.has("c"));
        JSONObject merged = JsonUtils.mergeAll(json, new JSONObject("{\"b\":2}"));
        assertEquals(3, merged.length());
        assertEquals(2, merged.getInt("b"));
    }

    @Test
    public void parseLongGivesZeroForNullMissingFractionAndOverflow() throws JSONException {
        JSONObject json = new JSONObject("{\"f\":\"1.5\",\"big\":\"99999999999999999999\"}");
        // parseLong falls back to 0 for a null object, a missing key, a fraction such as 1.5 and a
        // value beyond the long range.
        assertEquals(0L, JsonUtils.parseLong(null, "f"));
        assertEquals(0L, JsonUtils.parseLong(json, "missing"));
        assertEquals(0L, JsonUtils.parseLong(json, "f"));
        assertEquals(0L, JsonUtils.parseLong(json, "big"));
    }

    @Test
    public void patchSwitchIsReadFromTheSettingsObtained() throws JSONException {
        // The switch is read from apk_update_handler_enable in the JSON given to obtain: 0 turns
        // patch detection off and 1 turns it on, while null switches give false.
        FeatureSwitches off = FeatureSwitches.obtain(new JSONObject("{\"apk_update_handler_enable\":0}"));
        FeatureSwitches on = FeatureSwitches.obtain(new JSONObject("{\"apk_update_handler_enable\":1}"));
        assertFalse(JsonUtils.isApkPatchMime(off, "application/ttpatch"));
        assertTrue(JsonUtils.isApkPatchMime(on, "application/ttpatch"));
        assertFalse(JsonUtils.isApkPatchMime(on, "application/zip"));
        assertFalse(JsonUtils.isApkPatchMime(null, "application/ttpatch"));
    }

    @Test
    public void mergeAllLetsLaterSourcesWinAndSkipsNulls() throws JSONException {
        // Sources merge from left to right, so a:2 overwrites a:1 and the null source is skipped;
        // copyOf(null) gives an empty object.
        JSONObject merged = JsonUtils.mergeAll(new JSONObject("{\"a\":1}"), null, new JSONObject("{\"a\":2}"));
        assertEquals("{\"a\":2}", merged.toString());
        assertEquals(0, JsonUtils.copyOf(null).length());
    }
}
