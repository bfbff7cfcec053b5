package ReadData;

public interface ReadDataTypes {
	
	public enum EChannelStatus
	{
		csNone,
	    csNormal,
	    csBlock,
	    csReady,
	    csMain
	}

	/**
	 * Reordering constants in any of these enums changes their ordinals. Check the native mapping
	 * before editing.
	 */
	public enum EInfoKind
	{
	    ikRelease,  //正常发布
	    ikDebug     //测试信息
	}

	//加入通道的模块状态
	public enum EModuleStatus
	{
	  msReady,      //刚加入还没有数据
	  msNormal,     //模块正常
	  msBlock       //模块阻塞，也就是长时间没有收到数据了
	}

	//读取数据返回值
	public enum EReadDataRet
	{
	   rdSuccess,    //读取数据成功
	   rdFail        //读取数据失败
	}

	//SDK注册通道返回值
	public enum ERegChannel
	{
		rcOk,              //注册通道成功
        rcFail,            //注册通道失败
        rcParamError      //参数错误
	}

	//服务状态
	public enum EServerStatus
	{
	    ssBlock, //服务阻塞，也就是服务没有心跳了
	    ssNormal  //服务正常
	}

	//SOE类型
	public enum ESoeKind
	{
	    skNone,
	    skSys,
	    skAlarm,
	    skAct,
	    skOperate,
	    skYcOut,
	    skYxChange,
	    skReg,
	    skHint,
	    skInspect,
	    skRDSYxChange,
	    skRDSYcOutOfLimit,
	    skRDSYcOutOfLimit2,
	    skMonitorOperate,
	    skback5,
	    skback6,
	    skback7,
	    skback8,
	    skUnknown
	}

	//SOE状态
	public enum ESoeState
	{
	    soesOff,
	    soesOn
	}

	public enum EWriteDataRet
	{
	  wdSuccess,       //写入数据成功
	  wdFail           //写入数据失败
	}

	//遥控命令
	public enum EYkCommand
	{
	   /**
	    * Each commented code equals the constant's declaration position. For example, ykAdjust is
	    * seventh and 0x06, and ykCommand10 is 0x17.
	    */
	   ykNone ,           //= 0x00;  // 非法命令
	   ykCommon ,         //= 0x01;  // 普通遥控
	   ykCBreaker,       // = 0x02;  // 断路器遥控
	   ykTime,           //= 0x03;  // 广播对时
	   ykReset ,         //= 0x04;  // 复归，复归那些保持性的状态
	   ykRevert ,         //= 0x05;  // “接地刀闸”复归  //保留
	   ykAdjust,        //= 0x06;  // 遥调
	   ykReadCs,        //= 0x07;  //读参数值
	   ykWriteCs ,        //= 0x08;  //写参数值
	   ykReadAreaIdx ,    //= 0x09;  //读取定值区
	   ykWriteAreaIdx ,   //= 0x0A;  //写入定值区
	   ykReadDevInfo,    //= 0x0B;  //读取设备信息
	   ykBroadcastTime,  //= 0x0C;  //广播对时
	   ykGetDefine ,      //= 0x0D;  //读取定义（点表命令）
	   ykPreBroadcast ,   //= 0x0E;  //预置广播（程控退出）
	   ykCommand2,       //= 0x0F;  //2号遥控命令
       ykCommand3,       //= 0X10  //备用命令1
       ykCommand4,       //= 0X11  //备用命令2
       ykCommand5,       //= 0X12  //备用命令3
       ykCommand6,       //= 0X13  //备用命令4
       ykCommand7,       //= 0X14  //备用命令5
       ykCommand8,       //= 0X15  //备用命令6
       ycCommand9,       // = 0X16;  //备用命令7
       ykCommand10       // = 0X17;  //备用命令8
	}
	
	/**
	 * SendOrder maps a nonzero native return code to this enum by position, so keep this order.
	 * For example, code 2 is yrsChannelErr and code 0 is yrsSuccess.
	 */
	public enum EYkRetStatus
	{
	   yrsSuccess,          //遥控返回成功
       yrsServerErr,        //遥控返回服务错误
       yrsChannelErr,       //遥控返回通道错误
       yrsModuleErr,        //遥控返回模块错误
       yrsDeviceTimeOut,    //设备校验时间失败
       yrsDeviceFail       //设备正在运行，无法执行操作
	}

	//遥信类型
	public enum EYxTpye
	{
	    //'取到的遥信是一位'
	    yxOneBit,
	    //'取遥信时，是两位 组合'
	    yxTwoBit
	}
	

}
