// Stand-in for the UC game SDK: how it answers a call.
package cn.uc.gamesdk;

public interface UCCallbackListener<T>
{
	void callback(int code, T data);
}
