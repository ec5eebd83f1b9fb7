/*
 * Exercises three utilities under Robolectric. StorageUtils has a session id and an app folder
 * choice that depends on the volumes the shadowed StorageManager reports. AppsFlyerInitializer is
 * checked by the calls it records on the SDK object. ArrayMapStorage is a Map checked with null
 * and hash-colliding keys and through its key, value and entry views.
 */
package com.telbenex.base.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowStorageManager;

@RunWith(RobolectricTestRunner.class)
public class BaseUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /** Replaces the volumes StorageManager reports; each is {path, state}. */
    private void volumes(String... pathsAndStates) {
        // Resetting first makes each call replace the list. pathsAndStates must come in pairs,
        // since the loop reads index i + 1.
        ShadowStorageManager sm = Shadows.shadowOf(context.getSystemService(StorageManager.class));
        sm.resetStorageVolumeList();
        for (int i = 0; i < pathsAndStates.length; i += 2) {
            sm.addStorageVolume(new StorageVolume.Builder("v" + i, new File(pathsAndStates[i]), "v",
                    Process.myUserHandle(), pathsAndStates[i + 1]).build());
        }
    }

    @Test
    public void newSessionIdGivesAFreshIdEachTime() {
        // Null is expected before newSessionId is called, and each later call must yield a value
        // different from the one before.
        assertNull(StorageUtils.getSessionId());
        StorageUtils.newSessionId();
        String first = StorageUtils.getSessionId();
        StorageUtils.newSessionId();
        assertNotNull(first);
        assertNotEquals(first, StorageUtils.getSessionId());
    }

    @Test
    public void getAppDirUsesFirstMountedVolumeThenSecond() throws Exception {
        String a = tmp.newFolder("a").getPath(), b = tmp.newFolder("b").getPath();
        String mounted = Environment.MEDIA_MOUNTED, removed = Environment.MEDIA_REMOVED;
        volumes(a, mounted, b, mounted);
        // The first mounted volume wins, and getAppDir creates CMLauncher/Apk under it.
        assertEquals(new File(a, "CMLauncher/Apk"), StorageUtils.getAppDir(context, "Apk"));
        assertTrue(new File(a, "CMLauncher/Apk").isDirectory());
        volumes(a, removed, b, mounted);
        File dir = StorageUtils.getAppDir(context, "Apk");
        // With a removed, the next mounted volume, b, is used.
        assertEquals(new File(b, "CMLauncher/Apk"), dir);
        assertFalse(StorageUtils.hasDownloadedApk(context, "Apk"));
        assertTrue(new File(dir, "launcher.apk").createNewFile());
        // hasDownloadedApk turns true once launcher.apk exists in that folder.
        assertTrue(StorageUtils.hasDownloadedApk(context, "Apk"));
    }

    @Test
    public void getAppDirFallsBackToPrivateFolderAndRejectsNull() throws Exception {
        String a = tmp.newFolder("a").getPath(), b = tmp.newFolder("b").getPath();
        volumes(a, Environment.MEDIA_UNMOUNTED, b, Environment.MEDIA_REMOVED);
        // An unmounted volume counts as not mounted, and a null path is answered with false.
        assertFalse(StorageUtils.isVolumeMounted(context, a));
        assertFalse(StorageUtils.isVolumeMounted(context, null));
        File priv = context.getDir("Apk", Context.MODE_PRIVATE);
        // With no mounted volume the folder falls under the app's private Apk folder, and an empty
        // volume list below gives the same result.
        assertEquals(new File(priv, "CMLauncher/Apk"), StorageUtils.getAppDir(context, "Apk"));
        volumes();
        assertEquals(new File(priv, "CMLauncher/Apk"), StorageUtils.getAppDir(context, "Apk"));
        // A null context gives null.
        assertNull(StorageUtils.getAppDir(null, "Apk"));
    }

    @Test
    public void appsFlyerInitPassesDeviceIdThenStartsWithDevKey() {
        Application app = RuntimeEnvironment.getApplication();
        // The ANDROID_ID written here is what the second expected call carries, so init must read
        // it after this put.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        com.appsflyer.h sdk = com.appsflyer.h.ˋ();
        // Cleared so that only calls made by init are compared.
        sdk.calls.clear();
        AppsFlyerInitializer.init(app);
        // The list must equal these three calls in this exact order.
        assertEquals(Arrays.asList("ʿʽ(false)", "ʻˎ(a1b2c3)", "ˋ(YOUR_APPSFLYER_DEV_KEY)"), sdk.calls);
        assertSame(app, sdk.application);
    }

    @Test
    public void arrayMapStoragePutGetRemoveWithNullAndCollidingKeys() {
        ArrayMapStorage map = new ArrayMapStorage();
        for (int i = 0; i < 10; i++) {
            map.put("k" + i, i);
        }
        assertNull(map.put("Aa", 1)); // "Aa" and "BB" share a hash code
        assertNull(map.put("BB", 2));
        assertNull(map.put(null, 3));
        assertEquals(2, map.put("BB", 20));
        // Ten k keys plus Aa, BB and null make 13. Putting BB again replaced its value and
        // returned the old 2.
        assertEquals(13, map.size());
        assertEquals(1, map.get("Aa"));
        assertEquals(20, map.get("BB"));
        assertEquals(3, map.get(null));
        assertEquals(7, map.get("k7"));
        assertTrue(map.containsKey(null));
        assertEquals(1, map.remove("Aa"));
        assertFalse(map.containsKey("Aa"));
        // Removing Aa leaves its hash partner BB readable.
        assertEquals(20, map.get("BB"));
        assertNull(map.remove("Aa"));
        assertEquals(3, map.remove(null));
        assertFalse(map.containsKey(null));
        // With Aa and null gone, 13 - 2 = 11.
        assertEquals(11, map.size());
    }

    @Test
    public void arrayMapStorageViewsReadAndChangeTheMap() {
        ArrayMapStorage map = new ArrayMapStorage();
        map.put("a", "x");
        map.put("b", "a");
        map.put(null, "n");
        List<Object> keys = new ArrayList<>(map.keySet());
        assertEquals(3, keys.size());
        assertTrue(keys.containsAll(Arrays.asList("a", "b", null)));
        assertTrue(map.values().contains("x"));
        // values() holds values only, and "b" is a key.
        assertFalse(map.values().contains("b"));
        assertTrue(map.values().remove("a")); // the value, so "b" leaves
        assertFalse(map.containsKey("b"));
        assertFalse(map.values().remove("zz"));
        for (Map.Entry<Object, Object> e : map.entrySet()) {
            if ("a".equals(e.getKey())) {
                // setValue on an entry writes through to the map and returns the old value.
                assertEquals("x", e.setValue("y"));
            }
        }
        assertEquals("y", map.get("a"));
        assertTrue(map.entrySet().contains(Map.entry("a", "y")));
        for (Iterator<Object> it = map.keySet().iterator(); it.hasNext(); ) {
            if (it.next() == null) {
                // Removing through the key set iterator drops the null key's entry.
                it.remove();
            }
        }
        // The map equals a plain Map holding a to y, so equals compares by contents.
        assertEquals(Map.of("a", "y"), map);
        assertTrue(map.keySet().remove("a"));
        assertTrue(map.isEmpty());
        map.put("c", "z");
        // Clearing the entry view empties the map.
        map.entrySet().clear();
        assertEquals(0, map.size());
    }
}
