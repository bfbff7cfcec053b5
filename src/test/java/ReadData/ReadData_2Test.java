/*
 * Registers channels, writes yc and yx points and reads them back through the ReadData_2
 * singleton, per module, per channel and by point ID. The libraries are loaded once for the class;
 * every test then registers its own channel number first, since writes and reads on an
 * unregistered channel fail. Failed reads are checked to leave the caller's lists as they were.
 */
package ReadData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Channels and points through ReadData_2.Instance against the native stand-in; each test uses a
 * channel of its own.
 */
public class ReadData_2Test {

    static final ReadData_2 rd = ReadData_2.Instance;
    static final Date T1 = new Date(1765000000123L);
    static final Date T2 = new Date(1765000060456L);

    @BeforeClass
    public static void init() {
        assertTrue(rd.ReadData_Init(System.getProperty("native.dir"), "lib_demo.so", "libWriteData.so"));
    }

    @Test
    public void registeredChannelReadsBackWithEveryModuleEnabled() {
        assertTrue(rd.RegistChannel(1, "InfoChannel", 3));
        ChannelInfo info = new ChannelInfo();
        assertTrue(rd.GetChannelInfo(1, info));
        assertEquals("InfoChannel", info.ChannelName.trim());
        // A fresh channel is ready, not normal, until something is written to it.
        assertSame(ReadDataTypes.EChannelStatus.csReady, info.ChannelStatus);
        assertEquals(3, info.ModuleCount);
        for (int i = 0; i < 3; i++) {
            // Module names are expected as InfoModule1 to InfoModule3 for a channel registered as
            // InfoChannel with three modules.
            assertEquals("InfoModule" + (i + 1), info.ModuleName[i].trim());
            assertTrue(info.ModuleEnable[i]);
            assertSame(ReadDataTypes.EModuleStatus.msReady, info.ModuleStatus[i]);
        }
        assertEquals("127.0.0.1", info.IpAddr.trim());
        assertFalse(info.SrvName.trim().isEmpty());

        // A write makes its module and the channel normal.
        assertTrue(rd.WriteOneYc(1, 2, 0, 1.0, 0, T1));
        assertTrue(rd.GetChannelInfo(1, info));
        assertSame(ReadDataTypes.EChannelStatus.csNormal, info.ChannelStatus);
        assertSame(ReadDataTypes.EModuleStatus.msNormal, info.ModuleStatus[2]);
        // Module 1 got no write, so it stays ready while module 2 and the channel turn normal.
        assertSame(ReadDataTypes.EModuleStatus.msReady, info.ModuleStatus[1]);

        // An unregistered channel makes GetChannelInfo return false.
        assertFalse(rd.GetChannelInfo(99, new ChannelInfo()));
    }

    @Test
    public void ycWrittenTwiceReadsBackWithItsLastValidValue() {
        assertTrue(rd.RegistChannel(2, "Yc", 2));
        assertTrue(rd.WriteOneYc(2, 1, 2, 12.5, 7, T1));
        assertTrue(rd.WriteOneYc(2, 1, 2, 13.25, 8, T2));
        List<YcRValue> yc = new ArrayList<YcRValue>();
        assertSame(ReadDataTypes.EReadDataRet.rdSuccess, rd.ReadModulelYc(2, 1, yc));
        // Writing index 2 makes the module list cover indices 0 to 2, and the unwritten index 0
        // reads 0.0.
        assertEquals(3, yc.size());
        assertEquals(0.0, yc.get(0).Value, 0);
        YcRValue v = yc.get(2);
        assertEquals(13.25, v.Value, 0);
        assertEquals(13.25, v.OrignalValue, 0);
        // The second write moves 12.5 into LastValidValue while Value and OrignalValue take 13.25,
        // and q and Time come from that write.
        assertEquals(12.5, v.LastValidValue, 0);
        assertEquals(8, v.q);
        assertEquals(T2, v.Time);
    }

    @Test
    public void yxWrittenReadsBack() {
        assertTrue(rd.RegistChannel(3, "Yx", 1));
        assertTrue(rd.WriteOneYx(3, 0, 1, true, 5, T1));
        List<YxRValue> yx = new ArrayList<YxRValue>();
        assertSame(ReadDataTypes.EReadDataRet.rdSuccess, rd.ReadModulelYx(3, 0, yx));
        assertEquals(2, yx.size());
        assertEquals(1, yx.get(1).Value);
        assertEquals(5, yx.get(1).q);
        assertSame(ReadDataTypes.EYxTpye.yxOneBit, yx.get(1).YxType);
        assertEquals(T1, yx.get(1).Time);
        // Channel 3 has only module 0, so module 1 fails and the list keeps its two earlier
        // entries.
        assertSame(ReadDataTypes.EReadDataRet.rdFail, rd.ReadModulelYx(3, 1, yx));
        assertEquals(2, yx.size());
    }

    @Test
    public void wholeChannelReadsModuleByModule() {
        assertTrue(rd.RegistChannel(4, "Both", 2));
        assertTrue(rd.WriteOneYc(4, 0, 0, 1.5, 0, T1));
        assertTrue(rd.WriteOneYc(4, 1, 1, 2.5, 0, T1));
        assertTrue(rd.WriteOneYx(4, 1, 0, true, 0, T1));
        List<List<YcRValue>> yc = new ArrayList<List<YcRValue>>();
        assertSame(ReadDataTypes.EReadDataRet.rdSuccess, rd.ReadChannelYc(4, yc));
        assertEquals(2, yc.size());
        // Each module's list runs up to its highest written index: module 0 holds index 0 only,
        // module 1 holds indices 0 and 1.
        assertEquals(1, yc.get(0).size());
        assertEquals(1.5, yc.get(0).get(0).Value, 0);
        assertEquals(2, yc.get(1).size());
        assertEquals(2.5, yc.get(1).get(1).Value, 0);
        List<List<YxRValue>> yx = new ArrayList<List<YxRValue>>();
        assertSame(ReadDataTypes.EReadDataRet.rdSuccess, rd.ReadChannelYx(4, yx));
        assertEquals(2, yx.size());
        // Module 0 has no yx writes, so its list is empty while it still gets a slot in the outer
        // list.
        assertEquals(0, yx.get(0).size());
        assertEquals(1, yx.get(1).get(0).Value);
        // Channel 98 was never registered.
        assertSame(ReadDataTypes.EReadDataRet.rdFail, rd.ReadChannelYc(98, yc));
    }

    @Test
    public void pointsReadByIdInTheIdsOrder() {
        assertTrue(rd.RegistChannel(5, "Ids", 2));
        assertTrue(rd.WriteOneYc(5, 1, 3, 3.5, 0, T1));
        assertTrue(rd.WriteOneYc(5, 0, 4, 4.5, 0, T1));
        assertTrue(rd.WriteOneYx(5, 1, 2, true, 0, T2));
        // IDs follow (channel * 128 + module) * 5000 + index: 3200004 for 5/0/4 and 3205003 for
        // 5/1/3, listed opposite to the write order.
        long[] ycid = { (5 * 128 + 0) * 5000 + 4, (5 * 128 + 1) * 5000 + 3 };
        long[] yxid = { (5 * 128 + 1) * 5000 + 2 };
        List<YcRValue> yc = new ArrayList<YcRValue>();
        List<YxRValue> yx = new ArrayList<YxRValue>();
        assertSame(ReadDataTypes.EReadDataRet.rdSuccess, rd.ReadAnyDatasID(ycid, yc, yxid, yx));
        // Results come back in the order of the ID array, not the order of the writes.
        assertEquals(4.5, yc.get(0).Value, 0);
        assertEquals(3.5, yc.get(1).Value, 0);
        assertEquals(1, yx.size());
        assertEquals(T2, yx.get(0).Time);

        // A point never written, here yc 5/1/2, fails the read and leaves the lists as they were.
        long[] unknown = { ycid[0], (5 * 128 + 1) * 5000 + 2 };
        assertSame(ReadDataTypes.EReadDataRet.rdFail, rd.ReadAnyDatasID(unknown, yc, null, yx));
        assertEquals(2, yc.size());
        assertEquals(3.5, yc.get(1).Value, 0);
    }

    @Test
    public void writesOutsideARegisteredChannelFail() {
        // Channel 97 is unregistered, so both writes fail.
        assertFalse(rd.WriteOneYc(97, 0, 0, 1.0, 0, T1));
        assertFalse(rd.WriteOneYx(97, 0, 0, true, 0, T1));
        assertTrue(rd.RegistChannel(6, "Small", 1));
        // Channel 6 has a single module, so module 1 is out of range.
        assertFalse(rd.WriteOneYc(6, 1, 0, 1.0, 0, T1));
        // Index 5000 is rejected even on a valid module.
        assertFalse(rd.WriteOneYc(6, 0, 5000, 1.0, 0, T1));
        // A negative module count makes registration fail.
        assertFalse(rd.RegistChannel(7, "Negative", -1));
    }
}
