/*
 * A yk return listener whose handler ignores the event it receives.
 */
package ReadData;

/*
 * 接收遥控返回事件类，收到后发送到某个目的，本类为模版类
 * 
 * */


class showyk implements RevYkReturnEventListener{


    public void  fireYkReturnEvent(RevYkReturnEvent e){
    }
}
