package ReadData;

//通道信息结构体
public class ChannelInfo {
	
	public long ChannelIdx;    //通道Idx
    public String ChannelName;  //通道的名字
    public ReadDataTypes.EChannelStatus ChannelStatus;  //通道状态
    /**
     * ModuleName, ModuleStatus and ModuleEnable are indexed by module position within the channel.
     */
    public int ModuleCount; //加入通道的模块数量
    public String[] ModuleName;  //加入通道的模块名字
    public ReadDataTypes.EModuleStatus[] ModuleStatus;    //加入通道的模块状态
    public boolean[] ModuleEnable;  //加入通道的模块使能状态
    public String SrvName;  //服务名
    public String IpAddr;   //IP地址
	
}
