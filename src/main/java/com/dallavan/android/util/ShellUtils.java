package com.dallavan.android.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Shell 命令执行工具类.
 */
public final class ShellUtils {

    private ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 封装命令执行的结果.
     */
    public static class CommandResult {

        /**
         * -1 when commands were null or empty, or when an exception came before the process
         * exited.
         */
        public int exitCode;
        /**
         * Null when isNeedResultMsg was false or an exception came before reading. Lines are
         * joined with no separator between them.
         */
        public String successMsg;
        public String errorMsg;

        public CommandResult(int exitCode, String successMsg, String errorMsg) {
            this.exitCode = exitCode;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }

    /**
     * 执行命令，并获取执行结果.
     *
     * @param command    执行具体命令
     * @param isRoot     true -> 以root权限执行
     * @return 执行结果
     */
    public static CommandResult runCommand(String command, boolean isRoot) {
        return runCommand(new String[]{command}, isRoot, true);
    }

    /**
     * 执行命令，并获取执行结果.
     *
     * @param command    执行具体命令
     * @param isRoot     true -> 以root权限执行
     * @param isNeedResultMsg 是否需要接收执行回执内容
     * @return 执行结果
     */
    public static CommandResult runCommand(String command, boolean isRoot, boolean isNeedResultMsg) {
        return runCommand(new String[]{command}, isRoot, isNeedResultMsg);
    }

    /**
     * 执行命令，并获取执行结果.
     *
     * @param commands   执行具体命令
     * @param isRoot     true -> 以root权限执行
     * @return 执行结果
     */
    public static CommandResult runCommand(List<String> commands, boolean isRoot) {
        return runCommand(commands == null ? null : commands.toArray(new String[]{}), isRoot, true);
    }

    /**
     * 执行命令，并获取执行结果.
     *
     * @param commands   执行具体命令
     * @param isRoot     true -> 以root权限执行
     * @param isNeedResultMsg 是否需要接收执行回执内容
     * @return 执行结果
     */
    public static CommandResult runCommand(List<String> commands, boolean isRoot, boolean isNeedResultMsg) {
        return runCommand(commands == null ? null : commands.toArray(new String[]{}), isRoot, isNeedResultMsg);
    }

    /**
     * 执行命令，并获取执行结果.
     *
     * @param commands   执行具体命令
     * @param isRoot     true -> 以root权限执行
     * @return 执行结果
     */
    public static CommandResult runCommand(String[] commands, boolean isRoot) {
        return runCommand(commands, isRoot, true);
    }

    /**
     * 执行命令，并获取执行结果.
     *
     * @param commands   执行具体命令
     * @param isRoot     true -> 以root权限执行
     * @param isNeedResultMsg 是否需要接收执行回执内容
     * @return 执行结果
     */
    public static CommandResult runCommand(String[] commands, boolean isRoot, boolean isNeedResultMsg) {

        // Stays -1 unless waitFor returns.
        int result = -1;
        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }

        Process process = null;
        BufferedReader successResult = null;
        BufferedReader errorResult = null;
        StringBuilder successMsg = null;
        StringBuilder errorMsg = null;
        DataOutputStream os = null;
        try {
            // All commands run in one su or sh session, so state such as a changed directory
            // carries over from one command to the next.
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped. An array holding only nulls still starts the shell and
                // then just exits.
                if (command == null) {
                    continue;
                }
                // donnot use os.writeBytes(commmand), avoid chinese charset error
                os.write(command.getBytes());
                // writeBytes keeps only the low byte of each char. That is fine for this ASCII
                // newline but not for command text.
                os.writeBytes("\n");
                os.flush();
            }
            // Without exit the shell keeps waiting for input, and waitFor would never return.
            os.writeBytes("exit\n");
            os.flush();

            // Output is read while the process runs, the error stream on its own thread, so a full
            // pipe never blocks it; the text is kept only if it is needed.
            successMsg = new StringBuilder();
            errorMsg = new StringBuilder();
            successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
            Thread errorReader = readLines(errorResult, errorMsg);
            String s;
            while ((s = successResult.readLine()) != null) {
                successMsg.append(s);
            }
            errorReader.join();
            result = process.waitFor();
            // get success result if necessary
            if (!isNeedResultMsg) {
                successMsg = null;
                errorMsg = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the streams are closed and the process destroyed even after
            // an exception.
            CloseUtils.closeIO(os, successResult, errorResult);
            if (process != null) {
                process.destroy();
            }
        }
        return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
    }

    /**
     * Appends each line of the reader to the text on a new thread.
     */
    private static Thread readLines(final BufferedReader reader, final StringBuilder text) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        text.append(line);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        return thread;
    }
}
