/*
 * Sends GBK-encoded text to a paired Bluetooth printer over a classic RFCOMM socket, with all
 * connection state held in static fields shared by every caller. Callers pick a device from
 * getPairedDevices, call connect, then call printText. printText tears the connection down after
 * each job, so connect must run again before the next print.
 */
package com.evvonix.ooshopclient.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.evvonix.ooshopclient.utils.ToastUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BluetoothPrinterHelper {
    // 标准串口通信UUID（适用于经典蓝牙SPP模式）
    private static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    // 获取蓝牙适配器实例
    private static BluetoothAdapter adapter  = BluetoothAdapter.getDefaultAdapter();
    // 连接状态标识
    private static boolean isConnected = false;

    // 蓝牙套接字连接对象
    private static BluetoothSocket bluetoothSocket = null;
    // 输出流，用于发送数据
    private static OutputStream outputStream = null;
    /* ESC/POS 打印机指令集 */
    private static final byte[][] escCommends = new byte[][] {
            { 0x1b, 0x40 }, { 0x1b, 0x4D,0x00 }, { 0x1B,0x4D,0x01 }, { 0x1D,0x21,0x00 },
            { 0x1D,0x21,0x11 }, { 0x1B,0x45,0x00 }, { 0x1B,0x45,0x01 }, { 0x1B,0x7B,0x00 },
            { 0x1B,0x7B,0x01 }, { 0x1D,0x42,0x00 }, { 0x1D,0x42,0x01 },  { 0x1B,0x56,0x00 },
            { 0x1B,0x56,0x01 } };

    /**
     * Writes one command from the table, then the text bytes, then flushes. An IOException shows a
     * failure toast, and when not connected a reconnect toast appears without writing. In every
     * case the connected flag is cleared and disconnect runs afterwards.
     */
    public static void printText(String text,Context context) {
            if(isConnected){
            try {
                outputStream.write(escCommends[3]);
                // getBytes throws UnsupportedEncodingException, a subclass of IOException, so a
                // missing GBK charset also ends in the failure toast.
                byte[] msgBuffer = text.getBytes("gbk");
                    outputStream.write(msgBuffer, 0, msgBuffer.length);
                    outputStream.flush();

            } catch (IOException e) {
                ToastUtils.showToast("发送失败,请检查打印机连接！", context);
            }
        } else {
            ToastUtils.showToast("设备未连接，请重新连接！", context);
        }

        isConnected = false;
            disconnect();
    }


    /**
     * 检查蓝牙是否已启用
     */
    public static boolean isBluetoothEnabled() {
        // 返回蓝牙是否开启
        return adapter.isEnabled();
    }

    /**
     * 连接蓝牙打印机设备
     */
    public static boolean connect(BluetoothDevice address) {
        // When already connected, the passed device is ignored and true is returned for the
        // existing connection.
        if (!isConnected) {
            try {
                // 创建用于通信的RFCOMM套接字并指定UUID

                bluetoothSocket = address.createRfcommSocketToServiceRecord(sppUuid);
                // 连接套接字
                bluetoothSocket.connect();
                // 获取输出流
                outputStream = bluetoothSocket.getOutputStream();
                // 设置连接状态为已连接
                isConnected = true;
                // 如果适配器还在扫描，则停止扫描
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
            } catch (Exception e) {
                // Any failure while creating the socket, connecting or opening the stream returns
                // false with isConnected still false; the socket field may already hold the new
                // socket.
                return false;
            }
        }
        return true;
    }


    /**
     * 获取已配对的设备列表，返回已配对的设备列表
     * */
    public static List<BluetoothDevice> getPairedDevices() {
        // 获取已配对设备集合
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();

        // Only devices in state BOND_BONDED are kept, and a null or empty bonded set yields an
        // empty list rather than null.
        List<BluetoothDevice> list= new ArrayList<>();
        if (pairedDevices != null && pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    // 添加设备到列表
                    list.add(device);
                }
            }}else {
            return list;
        }

        return list;
    }

    /**
     * 断开当前蓝牙连接逻辑
     */
    public static void disconnect() {
        try {

            // Each field is null-checked, so calling this before any connect does nothing; the
            // fields keep their references after closing.
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            // Close errors are only logged, so callers never see them.
            e.printStackTrace();
        }
    }


}
