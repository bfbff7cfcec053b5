package ReadData;

/*
 * 接收SOE事件监听接口
 *
 */


public interface RevSoeEventListener {
    //英文描述：Occurred if the received soe, this event emits the received value
    //中文描述：若收到了SOE，则发生此事件，含有SOE接收值
    //参数描述：传递SOE
    public void fireRevSoeEvent(RevSoeEvent e);
}
