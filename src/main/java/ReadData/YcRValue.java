package ReadData;

import java.util.Date;

//遥测值结构体
public class YcRValue {
	
	/**
	 * The read calls fill this from a native YcRValue_CS record through setValue.
	 */
	public double Value;       //经过变比、上下限、偏移变换后的值
    public short q;            //此遥测的品质码，表示无效不更新...
    public Date Time;         //此遥测的时间
    public double OrignalValue;    //原始值，未经变比、上下限系数变换的值
    public double LastValidValue;  //最近一次有效值

}
