package ReadData;

/*
 * 返回遥控事件监听接口
 *
 */



public interface RevYkReturnEventListener {
    //英文描述：if usr send the order of yk, this event will occured and show the status of this order
    //中文描述：若本模块SendOrder发送了遥控命令，则遥控回令后，将发生此事件，含有发送的遥控命令和遥控命令状态
    public void fireYkReturnEvent(RevYkReturnEvent e);
}
