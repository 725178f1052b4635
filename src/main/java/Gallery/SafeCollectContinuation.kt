package Gallery
