package ReadData;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * ReadData_Destroy ends the SDK for the whole JVM, so it has a test class, and a fork, of its own.
 */
public class ReadData_2DestroyTest {

    @Test
    public void afterDestroyReadsAndOrdersFail() {
        ReadData_2 rd = ReadData_2.Instance;
        assertTrue(rd.ReadData_Init(System.getProperty("native.dir"), "lib_demo.so", "libWriteData.so"));
        assertTrue(rd.RegistChannel(1, "Gone", 1));
        assertTrue(rd.WriteOneYc(1, 0, 0, 1.0, 0, new Date()));
        List<YcRValue> yc = new ArrayList<YcRValue>();
        assertSame(ReadDataTypes.EReadDataRet.rdSuccess, rd.ReadModulelYc(1, 0, yc));

        rd.ReadData_Destroy();
        assertSame(ReadDataTypes.EReadDataRet.rdFail, rd.ReadModulelYc(1, 0, yc));
        YkWValue yk = new YkWValue();
        yk.Channel = 1;
        assertSame(ReadDataTypes.EYkRetStatus.yrsServerErr, rd.SendOrder(yk));
    }
}
