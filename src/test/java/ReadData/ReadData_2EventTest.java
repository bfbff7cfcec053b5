/*
 * Drives orders and SOE delivery through the shared ReadData_2 singleton and checks what the
 * registered listeners collect. The listeners copy each event into static lists, and each test
 * asserts on a list right after the call that should fill it, so delivery is expected before
 * SendOrder or WriteOneYx returns. The exact counts hold only while the order test is the one
 * feeding ykReturns and the yx test the one feeding soes.
 */
package ReadData;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Orders and SOE through ReadData_2.Instance against the native stand-in, with the listeners
 * registered after ReadData_Init as a user does.
 */
public class ReadData_2EventTest {

    static final ReadData_2 rd = ReadData_2.Instance;
    /**
     * The 123 milliseconds make the Date comparisons below fail if a round trip drops sub-second
     * precision, since Date.equals compares milliseconds.
     */
    static final Date T1 = new Date(1765000000123L);
    static final List<RevYkReturnEvent> ykReturns = new ArrayList<RevYkReturnEvent>();
    static final List<SoeRValue> soes = new ArrayList<SoeRValue>();

    @BeforeClass
    public static void init() {
        assertTrue(rd.ReadData_Init(System.getProperty("native.dir"), "lib_demo.so", "libWriteData.so"));
        rd.AddRevYkReturnEventListener(new RevYkReturnEventListener() {
            public void fireYkReturnEvent(RevYkReturnEvent e) {
                ykReturns.add(e);
            }
        });
        rd.AddRevSoeListener(new RevSoeEventListener() {
            public void fireRevSoeEvent(RevSoeEvent e) {
                // addAll is used because one event can carry several SOE records.
                soes.addAll(e.Soe);
            }
        });
    }

    @Test
    public void orderIsIndicatedAndItsReturnHeard() {
        assertTrue(rd.RegistChannel(1, "Yk", 2));
        YkWValue yk = new YkWValue();
        yk.Channel = 1;
        yk.Module = 1;
        yk.Index = 7;
        yk.YkCommand = ReadDataTypes.EYkCommand.ykAdjust;
        yk.OpTime = T1;
        yk.dblParam = new double[] { 0.95 };
        yk.charParam = new byte[] { 'o', 'k' };
        yk.Operator = "op1";
        assertSame(ReadDataTypes.EYkRetStatus.yrsSuccess, rd.SendOrder(yk));
        // SendOrder fills ykIndicate on the passed object, and the return event must carry the
        // same value.
        assertTrue(yk.ykIndicate > 0);

        assertEquals(1, ykReturns.size());
        RevYkReturnEvent e = ykReturns.get(0);
        assertSame(ReadDataTypes.EYkRetStatus.yrsSuccess, e.Ykstatus);
        assertEquals(1, e.Ykv.Channel);
        assertEquals(1, e.Ykv.Module);
        assertEquals(7, e.Ykv.Index);
        assertEquals(yk.ykIndicate, e.Ykv.ykIndicate);
        assertSame(ReadDataTypes.EYkCommand.ykAdjust, e.Ykv.YkCommand);
        assertEquals(T1, e.Ykv.OpTime);
        assertArrayEquals(new double[] { 0.95 }, e.Ykv.dblParam, 0);
        assertArrayEquals(new byte[] { 'o', 'k' }, e.Ykv.charParam);
        // Operator comes back padded, so it is compared after trim.
        assertEquals("op1", e.Ykv.Operator.trim());

        yk.Channel = 99;
        assertSame(ReadDataTypes.EYkRetStatus.yrsChannelErr, rd.SendOrder(yk));
        yk.Channel = 1;
        yk.Module = 2;
        assertSame(ReadDataTypes.EYkRetStatus.yrsModuleErr, rd.SendOrder(yk));
        // Orders rejected for their channel or module raise no return event, so the list still
        // holds only the first one.
        assertEquals(1, ykReturns.size());
    }

    @Test
    public void yxChangeRaisesOneSoe() {
        assertTrue(rd.RegistChannel(2, "Soe", 2));
        assertTrue(rd.WriteOneYx(2, 1, 3, true, 0, T1));
        assertEquals(1, soes.size());
        SoeRValue soe = soes.get(0);
        // The ID is (channel * 128 + module) * 5000 + index, here (2 * 128 + 1) * 5000 + 3 =
        // 1285003.
        assertEquals((2 * 128 + 1) * 5000 + 3, soe.ID);
        assertSame(ReadDataTypes.ESoeKind.skYxChange, soe.Kind);
        assertSame(ReadDataTypes.ESoeState.soesOn, soe.State);
        assertEquals(T1, soe.ActTime);
        assertArrayEquals(new double[] { 1 }, soe.OpValue, 0);
        assertTrue(soe.Explain, soe.Explain.contains("channel 2 module 1 point 3"));
        // SoeRValue_CS maps the whole 416-byte record that was decoded by offset.
        assertEquals(416, new DrataNor.SoeRValue_CS().size());

        // The same value again is no change.
        assertTrue(rd.WriteOneYx(2, 1, 3, true, 0, T1));
        assertEquals(1, soes.size());
    }
}
