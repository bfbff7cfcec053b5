/*
 * Holds one SOE record: its ID, kind, on/off state, action time, operated values and an
 * explanatory text.
 */
package ReadData;

import java.util.Date;

//SOE结构体
public class SoeRValue {

	
	public long ID;   //SOE的ID,一般针对遥信
    public ReadDataTypes.ESoeKind Kind;  //SOE类型
    public ReadDataTypes.ESoeState State; //soesOn表示遥信变为1，soesOff表示遥信变为0
    public Date ActTime; //soe的动作时间
    public double[] OpValue;  //SOE的操作值，如果是遥信，就放变化后的遥信；如果是保护，就依次放电流、电压
    public String Explain; //针对SOE的解释，保护定值无法用枚举出来，需要此条文字解释
	
}
