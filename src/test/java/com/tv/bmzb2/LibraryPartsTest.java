/*
 * Tests four library parts against small fakes: ImageHeaderParserUtils with two hand-made parsers,
 * the HTTP client against the test server, ScriptContextAction in its script and global modes, and
 * BottomSheetOffsetListener handing values to the behavior's offsetHandler. The two parsers at the
 * top go into one list with GREEDY first. GREEDY consumes two bytes before FIRST_BYTE is asked, so
 * the expected PNG and orientation answers only come out if the utilities give each parser the
 * input from its start. The HTTP test changes the global live.hosts property and puts it back in
 * its finally block.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.animation.ValueAnimator;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ImageHeaderParser;
import com.bumptech.glide.ImageHeaderParser.ImageType;
import com.bumptech.glide.ImageHeaderParserUtils;
import com.bumptech.glide.ParcelFileDescriptorOrientationReader;
import com.bumptech.glide.ParcelFileDescriptorTypeReader;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.linklib.utils.OKHttpUtils;
import com.utils.AppMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.tools.shell.Global;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import app.live.ui.ScriptContextAction;
import app.sheet.BottomSheetOffsetListener;
import image.ImageRequestManager;
import pool.BufferPool;

/** The image header utilities, the connect step, the script action, the sheet listener. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /** Reads the first byte: 'P' is a PNG, anything else is unknown; the orientation is byte 2. */
    static final ImageHeaderParser FIRST_BYTE = new ImageHeaderParser() {
        // Reads one byte: for "P6" it sees 'P' and answers PNG. An empty stream gives -1 from
        // read(), which is UNKNOWN.
        public ImageType getType(InputStream is) throws IOException {
            return is.read() == 'P' ? ImageType.PNG : ImageType.UNKNOWN;
        }

        public ImageType getType(ByteBuffer buffer) {
            return buffer.get() == 'P' ? ImageType.PNG : ImageType.UNKNOWN;
        }

        // Skips the first byte and turns the second ASCII digit into its number: '6' - '0' = 6 for
        // "P6", and 3 for "P3".
        public int getOrientation(InputStream is, BufferPool pool) throws IOException {
            is.read();
            return is.read() - '0';
        }
    };

    /** Reads (and so moves past) two bytes, and knows nothing. */
    static final ImageHeaderParser GREEDY = new ImageHeaderParser() {
        // After this read, a "P6" stream has no bytes left, so FIRST_BYTE would get -1 and answer
        // UNKNOWN unless the stream is rewound between parsers.
        public ImageType getType(InputStream is) throws IOException {
            is.read(new byte[2]);
            return ImageType.UNKNOWN;
        }

        // Moves the buffer's position past both bytes of "P6"; FIRST_BYTE's get() would then throw
        // BufferUnderflowException unless the position is put back first.
        public ImageType getType(ByteBuffer buffer) {
            buffer.get(new byte[2]);
            return ImageType.UNKNOWN;
        }

        // The tests expect 6 and 3 with this parser asked first, so its -1 is passed over in
        // favour of the next parser's answer.
        public int getOrientation(InputStream is, BufferPool pool) throws IOException {
            is.read(new byte[2]);
            return -1;
        }
    };

    @Test
    public void headerUtilitiesAskEachParserFromTheStartAndTheFactoryMakesTheManager() throws Exception {
        // The order matters: with GREEDY first, every expected answer depends on the input being
        // rewound for FIRST_BYTE.
        List<ImageHeaderParser> parsers = Arrays.asList(GREEDY, FIRST_BYTE);
        BufferPool pool = new BufferPool();
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream("P6".getBytes()), pool));
        // A null stream is expected to give UNKNOWN, not an exception from FIRST_BYTE reading it.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null, pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream("P6".getBytes()), pool));
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap("P6".getBytes())));
        // The file holds "P3", so its type is PNG and its orientation is 3.
        File f = File.createTempFile("img", ".bin");
        Files.write(f.toPath(), "P3".getBytes());
        ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(
                ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY));
        ParcelFileDescriptorTypeReader typeReader = new ParcelFileDescriptorTypeReader(rewinder, pool);
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getTypeInternal(parsers, typeReader));
        // The same reader is asked a second time and must still see 'P', so each read has to start
        // again from the file's first byte through the rewinder.
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getTypeInternal(parsers, typeReader));
        // The orientation reader shares the rewinder that the two type reads already moved, yet
        // must still find '3' at the second byte.
        assertEquals(3, ImageHeaderParserUtils.getOrientationInternal(parsers, new ParcelFileDescriptorOrientationReader(rewinder, pool)));
        assertTrue(Glide.with(AppMain.ctx()) instanceof ImageRequestManager);
    }

    @Test
    public void everyHttpCallPassesTheConnectStep() throws Exception {
        String api = "http://api.live.example/api";
        // Host.server() is called before the client is set up; its hostSetting() is the value
        // live.hosts is restored to below.
        Host.server();
        OKHttpUtils.getIns().initNetTools(RuntimeEnvironment.getApplication());
        assertTrue(OKHttpUtils.getIns().getString(api + "/conf", null).contains("data_hosts"));
        assertEquals(404, OKHttpUtils.getIns().get(api + "/none", null).code);
        // Maps the API host to port 1 on the loopback address, so the request is expected to fail
        // with an IOException; fail() runs only if the call still succeeds.
        System.setProperty("live.hosts", "api.live.example=127.0.0.1:1");
        try {
            OKHttpUtils.getIns().getString(api + "/conf", null);
            fail();
        } catch (IOException refused) {
        } finally {
            // System properties live for the whole JVM, so later tests need the server mapping
            // back.
            System.setProperty("live.hosts", Host.server().hostSetting());
        }
    }

    @Test
    public void scriptActionRunsAScriptOrInitsAGlobal() {
        Context cx = Context.enter();
        try {
            // Mode 1 runs the compiled script: "6 * 7" evaluates to 42. The result is read through
            // intValue, so the Number type that comes back does not matter.
            Object r = ContextFactory.getGlobal().call(new ScriptContextAction(cx.compileString("6 * 7", "t", 1, null), 1));
            assertEquals(42, ((Number) r).intValue());
            Global global = new Global();
            // Mode 0 takes a Global instead of a script and is expected to initialise it.
            ContextFactory.getGlobal().call(new ScriptContextAction(global, 0));
            assertTrue(global.isInitialized());
        } finally {
            // Pairs with Context.enter() even when an assertion fails, so the thread does not keep
            // an entered context.
            Context.exit();
        }
    }

    @Test
    public void sheetListenerHandsTheValueToTheOffsetHandler() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator means linear interpolation, so the animated value equals the
        // fraction: 0.25 gives 0.25.
        animator.setInterpolator(null);
        BottomSheetOffsetListener listener = new BottomSheetOffsetListener(behavior);
        animator.setCurrentFraction(0.25f);
        // No offsetHandler is set yet, so this first update must pass without throwing.
        listener.onAnimationUpdate(animator);
        // A one-element array lets the lambda write the value back; -1 shows that the handler was
        // never called.
        float[] got = {-1};
        behavior.offsetHandler = offset -> got[0] = offset;
        listener.onAnimationUpdate(animator);
        assertEquals(0.25f, got[0], 0f);
    }
}
