package ReadData;

import java.util.Date;

//遥控结构体
public class YkWValue {
	/**
	 * A YkWValue is the argument to SendOrder and is also the payload carried by RevYkReturnEvent.
	 */
	public long ID;           //只读，用户赋值时忽略，内部发送成功后会有值
    public long Channel;      //通道号
    public int Module;        //模块号
    public int Index;         //点号
    public int ykIndicate;      //遥控指示
 	
    public ReadDataTypes.EYkCommand YkCommand; //遥控命令（遥控返校，遥控执行退出...）
    public Date OpTime;         //操作时间
    public double[] dblParam;     //个人扩展的double值（委托操作值）
    public byte[] charParam;        //个人扩展的字符串（委托操作值）
    public String Operator;         //操作员ID
    
}
