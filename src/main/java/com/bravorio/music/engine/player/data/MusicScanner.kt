/*
 * Finds audio files by walking each storage root recursively and reads the tags of one file.
 * scanMusicFiles asks getAllStoragePaths for the roots, then scanDirectory appends every match
 * into one shared list, in the order it is found. getMusicFileInfo is called separately for each
 * file, and ConvertLoader fills in its null fields.
 */
package com.bravorio.music.engine.player.data

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import java.io.File

object MusicScanner {
    
    // 支持的音乐文件扩展名
    private val supportedExtensions = arrayOf(".mp3", ".wav", ".flac", ".aac", ".ogg", ".m4a")
    
    /**
     * 扫描所有可用存储中的音乐文件
     */
    fun scanMusicFiles(context: Context): List<File> {
        val musicFiles = mutableListOf<File>()
        
        // 获取所有可用的存储路径
        val storagePaths = getAllStoragePaths(context)
        
        // 扫描每个存储路径
        for (path in storagePaths) {
            val directory = File(path)
            scanDirectory(directory, musicFiles)
        }
        
        return musicFiles
    }
    
    /**
     * 扫描目录中的音乐文件
     */
    fun scanDirectory(directory: File?, musicFiles: MutableList<File>) {
        // A null or non-directory argument returns without touching the list.
        if (directory == null || !directory.isDirectory) {
            return
        }
        
        // listFiles gives null for an unreadable folder, so that folder is skipped.
        val files = directory.listFiles() ?: return
        
        for (file in files) {
            if (file.isDirectory) {
                // 递归扫描子目录
                scanDirectory(file, musicFiles)
            } else if (isMusicFile(file)) {
                // 添加音乐文件
                musicFiles.add(file)
            }
        }
    }
    
    /**
     * 获取所有可用的存储路径
     */
    private fun getAllStoragePaths(context: Context): List<String> {
        val storagePaths = mutableListOf<String>()
        
        // 添加主要存储路径
        val primaryStoragePath = Environment.getExternalStorageDirectory().path
        storagePaths.add(primaryStoragePath)
        
        // 添加其他存储路径（如SD卡）
        val externalDirs: Array<File?> = context.getExternalFilesDirs(null) ?: return storagePaths
        // Entries can be null, for example for storage that is not mounted.
        for (dir in externalDirs) {
            if (dir != null) {
                // 提取存储根路径
                val path = dir.path
                // The text before "/Android" is taken as the root. For example,
                // /storage/emulated/0/Android/data/pkg/files gives /storage/emulated/0, which
                // equals the primary path and is not added again.
                val root = path.split("/Android")[0]
                if (!storagePaths.contains(root)) {
                    storagePaths.add(root)
                }
            }
        }
        
        return storagePaths
    }
    
    /**
     * 判断是否为支持的音乐文件
     */
    private fun isMusicFile(file: File): Boolean {
        // The match ignores case, so "SONG.MP3" counts; the name only has to end with the
        // extension.
        return supportedExtensions.any { file.name.endsWith(it, true) }
    }
    
    /**
     * 获取音乐文件的元数据
     */
    fun getMusicFileInfo(file: File): MusicFileInfo {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(file.path)
            
            val title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            val artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            val album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
            // The duration is in milliseconds; text that is not a number becomes null.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
            
            return MusicFileInfo(
                filePath = file.path,
                title = title,
                artist = artist,
                album = album,
                duration = duration
            )
        } finally {
            // Release runs even when setDataSource throws, and the exception still reaches the
            // caller.
            retriever.release()
        }
    }
    
    /**
     * 音乐文件信息数据类
     */
    data class MusicFileInfo(
        val filePath: String,
        val title: String?,
        val artist: String?,
        val album: String?,
        val duration: Long?
    )
}
