/*
 * Checks ReadData.TestDll and ReadData_2 initialisation. The first test runs TestDll in a separate
 * JVM whose working directory is a temporary folder, so the log file it writes can be found there;
 * the second checks that a failed library load still lets a later call initialise.
 */
package ReadData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestDllTest {

    static final String NATIVE_DIR = System.getProperty("native.dir");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void startsAgainstTheStandInAndWritesItsLog() throws Exception {
        File dir = tmp.newFolder();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The child gets the same class path and the library directory as its only argument, with
        // stderr merged into stdout.
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "ReadData.TestDll", NATIVE_DIR)
                .directory(dir).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        byte[] buf = new byte[4096];
        // The output is read to end of stream before waitFor, so a full pipe cannot block the
        // child.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        // The collected output is the failure message, to show what the child printed.
        assertEquals(out.toString(), 0, p.waitFor());
        assertTrue(out.toString(), out.toString().contains("start test"));
        assertTrue(new File(dir, "readdatatest.log").isFile());
    }

    @Test
    public void initialisesOnLinuxOnceAndMayBeRetriedAfterAFailedLoad() {
        try {
            ReadData_2.Instance.ReadData_Init("/nonexistent/", "lib_demo.so", "libWriteData.so");
            fail("loaded a library that is not there");
        } catch (UnsatisfiedLinkError expected) {
        }
        // After the UnsatisfiedLinkError, a call with the real directory still succeeds.
        assertTrue(ReadData_2.Instance.ReadData_Init(NATIVE_DIR, "lib_demo.so", "libWriteData.so"));
        // A repeat call returns true without loading again.
        assertTrue(ReadData_2.Instance.ReadData_Init("/nonexistent/", "lib_demo.so", "libWriteData.so"));
    }
}
