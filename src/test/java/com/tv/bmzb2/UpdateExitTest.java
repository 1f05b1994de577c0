/*
 * Checks the update flow and the exit confirmation. The first test raises the server's version to
 * 2 so that start finds an update, then follows the DownloadDialog's file to the install intent
 * and compares the bytes served through the content URI with the file. The second presses Back
 * and, with a SecurityManager that records System.exit and throws, clicks OK and reads the exit
 * status.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.renbevia.live.LiveAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.Permission;

import dialogs.DownloadDialog;

/** The update download, and exit. */
@RunWith(RobolectricTestRunner.class)
public class UpdateExitTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void newerVersionDownloadsTheFileAndStartsTheInstall() throws Exception {
        // Version 2 is newer than the app, so start offers the download; it is set back to 1 at
        // the end for later tests.
        Host.server().setVersion(2);
        LiveAct act = Host.start();
        Host.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DownloadDialog));
        // The downloaded file is taken from the first DownloadDialog shown.
        File file = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DownloadDialog)
                .map(d -> ((DownloadDialog) d).file).findFirst().get();
        Host.until(() -> shadowOf(act.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(act.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install uri points through the com.tv.bmzb2.fileProvider authority to the file's
        // name under cache.
        assertEquals("content://com.tv.bmzb2.fileProvider/cache/" + file.getName(), install.getDataString());
        // The file must be a real download of more than 60000 bytes, not an empty one.
        assertTrue(file.length() > 60000);
        // Reading through the content resolver must give exactly the file's bytes.
        try (InputStream in = act.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
        Host.server().setVersion(1);
    }

    @Test
    @SuppressWarnings("removal")
    public void backAsksAndOkEndsTheProcess() throws Exception {
        Host.play();
        Host.key(KeyEvent.KEYCODE_BACK);
        assertEquals("Exit the player?", Host.message(Host.alert()));
        int[] status = {-1};
        // Allows every other check, including setting the manager back to null below, but records
        // the exit code and throws, so System.exit cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            Host.alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work that the click posted, where the exit happens; its SecurityException
            // is caught below.
            Host.later(0);
        } catch (SecurityException expected) {
        } finally {
            // Always removed, so later tests run without it.
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
    }
}
