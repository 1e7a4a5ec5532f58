/*
 * Runs a one-step chain holding Md5VerifyTask on a temp file that contains the bytes of package,
 * paired with a parsed UpdatePackage. A digest that matches must pass the pair on with a File
 * first and the package second. A mismatch must surface as a ChainException caused by
 * VerifyException.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Chains;
import com.bytedance.sdk.openadsdk.preload.chain.RealChain;
import com.bytedance.sdk.openadsdk.preload.chain.Step;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.exception.VerifyException;
import com.bytedance.sdk.openadsdk.preload.geckox.json.GeckoInstance;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class Md5VerifyTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only the md5 field differs between calls; the chain's input is a Pair of a Buffer over the
     * file and the package.
     */
    private Object verify(String md5) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), "package".getBytes(StandardCharsets.UTF_8));
        // The JSON given to the shared instance's getGson().a sets channel ch, version 2 and a
        // full package with id 7 and the given md5.
        UpdatePackage pkg = (UpdatePackage) GeckoInstance.getInstance().getGson()
                .a("{\"channel\":\"ch\",\"version\":2,\"fullPackage\":{\"id\":7,\"md5\":\"" + md5 + "\"}}", UpdatePackage.class);
        // proceed returns whatever this single step hands on.
        Step step = Step.Builder.create().setInvocationClass(Md5VerifyTask.class).build();
        return Chains.create(Collections.singletonList(step), null).proceed(new Pair<>(new Buffer(file), pkg));
    }

    @Test
    public void aPackageWithItsMd5GoesOnAsAFile() throws Exception {
        // This digest is expected to match the written bytes, so the step hands on the file itself
        // in place of the buffer.
        Pair<?, ?> result = (Pair<?, ?>) verify("efe90a8e604a7c840e88d03a67f6b7d8");
        assertTrue(result.first instanceof File);
        assertEquals("ch", ((UpdatePackage) result.second).getChannel());
    }

    @Test
    public void aWrongMd5IsRefused() throws Exception {
        try {
            verify("00000000000000000000000000000000");
            fail();
        } catch (RealChain.ChainException e) {
            // The step's VerifyException reaches the caller wrapped in the chain's exception, so
            // it is the cause that is checked.
            assertTrue(e.getCause() instanceof VerifyException);
        }
    }
}
