/*
 * Holds one digital point reading: its one- or two-bit type, value, quality code and timestamp.
 */
package ReadData;

import java.util.Date;

//遥信值结构体
public class YxRValue {

	
	public ReadDataTypes.EYxTpye YxType;        //取到的遥信类型，有些装置遥信是拼的，一个点两位，那么type就是yxTwoBit
    public byte Value;      //取到的值，如果遥信类型是YxOneBit，那么value就是0或1,如果是yxTwoBit，那么value就是0,1,2,3 其中2,3是采集装置不允许的
    public short q;           //此遥信的品质码
    public Date Time;        //此遥信的时间
	
}
